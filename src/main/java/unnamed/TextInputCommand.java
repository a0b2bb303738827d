/*
 * Four commands that start or stop text input and show or hide the keyboard.
 */
package unnamed;

public enum TextInputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard;
}
