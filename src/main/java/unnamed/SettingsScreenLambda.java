/*
 * Draws the blocks of a settings screen, one block per call, chosen by the case id the instance
 * was built with. Cases 0 to 5 wrap a card, most of them under a section header, and the card's
 * body is a new instance of this class with another id, so instances nest into a tree fed by one
 * activity. Case 6 builds the padded scrolling list, and case 7 is the largest card: options,
 * formats, entries, modes and a destination row. Each branch reads the activity's observable
 * values during the draw. Callbacks and derived values are kept in the session's remembered slots,
 * which are read in a fixed order on each run and rebuilt only when their keys change.
 */
package unnamed;

import android.content.Context;

import io.github.vay1314.camerasnap.SettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Composable content blocks of the settings screen, selected by {@link #caseId}.
 */
public final class SettingsScreenLambda implements TriFunction
{
    /**
     * Picks the branch of invoke. Ids 0 to 12 have their own branches, and any other value, such
     * as the 13 that case 7 creates, falls to the default branch.
     */
    public final byte caseId;
    /**
     * Supplies strings, observable state and callback targets to every branch. It is also the key
     * given to changedInstance, so remembered callbacks are rebuilt when a different activity
     * instance arrives.
     */
    public final SettingsActivity activity;
    /**
     * Other branches build instances with a fixed id, which is how one activity ends up feeding a
     * tree of nested blocks.
     */
    public SettingsScreenLambda(SettingsActivity activity, byte caseId)
    {
        this.caseId = caseId;
        this.activity = activity;
    }
    /**
     * Renders one block. receiver is read only by blocks 6 (as insets) and 7 (as card scope).
     * composerObject must be a ComposeSession and changedObject an Integer, or the casts throw. Always
     * returns the unit value.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject)
    {
        byte id = this.caseId;
        // Value ORed into changed when the session says the receiver differs from the last run;
        // the other choice, 2, marks it as unchanged.
        int changedBit = 4;
        // Sentinel that a slot holds before anything is stored in it. Comparing rememberedValue
        // against it is how each branch knows it must build a callback or value for the first
        // time.
        EmptySlot empty = SlotDefaults.EMPTY;
        SettingsActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        // Stays false, so the "? true : forceRun" form in case 10 and the default branch reduces
        // to the plain mask test.
        boolean forceRun = false;

        // Each branch does its own casts of composerObject and changedObject. A wrong type throws
        // ClassCastException, and a null changedObject throws on unboxing.
        switch (id) {
            case 0: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                // The second argument is false only when bit 4 is set and bit 0 is clear. With
                // changed 16, 16 & 0x11 is 16, giving false; with 17 or 0 the result differs from
                // 16, giving true. The low bit is passed on as the first argument.
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // The card body is this class again with id 10, stored under a fixed key so
                    // the same lambda object is reused across runs instead of being rebuilt.
                    Cards.card(Modifiers.BASE, ComposableLambdas.remember(1544349816, new SettingsScreenLambda(activity, (byte) 10), composer), composer);
                } else {
                    // Taken when the session reports there is nothing to redraw. Nothing new is
                    // emitted, and the unit value is still returned.
                    composer.skipRest();
                }
                return unit;
            }

            case 1: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // Id 8 draws the two read-only rows for the activity's version and detail
                    // text.
                    Cards.card(Modifiers.BASE, ComposableLambdas.remember(633596655, new SettingsScreenLambda(activity, (byte) 8), composer), composer);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 2: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // Cases 2 to 5 share this shape: a header string from resources followed by a
                    // card. Only case 2 chains an extra modifier onto the base before passing it
                    // to the card.
                    String title = activity.getString(2131361818);
                    SettingsLayout.sectionHeader(title, composer);
                    Cards.card(ModifierChains.then(Modifiers.BASE, new ModifierLambda((byte) 29)), ComposableLambdas.remember(-1125763216, new SettingsScreenLambda(activity, (byte) 11), composer), composer);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 3: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    String title = activity.getString(2131361819);
                    SettingsLayout.sectionHeader(title, composer);
                    // Id 7 is the large card with option, format, entry, mode and destination
                    // settings.
                    Cards.card(Modifiers.BASE, ComposableLambdas.remember(1409844209, new SettingsScreenLambda(activity, (byte) 7), composer), composer);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 4: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    String title = activity.getString(2131361796);
                    SettingsLayout.sectionHeader(title, composer);
                    // Id 9 holds the icon-hiding switch and the language dropdown.
                    Cards.card(Modifiers.BASE, ComposableLambdas.remember(-349515662, new SettingsScreenLambda(activity, (byte) 9), composer), composer);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 5: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    String title = activity.getString(2131361887);
                    SettingsLayout.sectionHeader(title, composer);
                    // Id 12 holds the single row that opens the project.
                    Cards.card(Modifiers.BASE, ComposableLambdas.remember(-2108875533, new SettingsScreenLambda(activity, (byte) 12), composer), composer);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 6: {
                InsetValues insets = (InsetValues) receiver;
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                // When bits 1 and 2 are both clear, the caller has not said whether the insets
                // changed. The session is then asked, and 4 (changed) or 2 (same) is ORed in.
                if ((changed & 6) == 0) {
                    changed |= (!composer.changed(insets)) ? 2 : changedBit;
                }
                // With bit 4 set and the insets reported the same, changed is 18 and 18 & 0x13 is
                // 18, so the second argument is false. If the insets changed, changed is 20, 20 &
                // 0x13 is 16, and the block runs.
                if (composer.shouldRun(changed & 1, (changed & 0x13) != 18)) {
                    LayoutModifier listModifier = Rows.wrap(Modifiers.SCREEN);
                    // System insets are added to fixed margins. A top inset of 24 gives 32, and a
                    // bottom inset of 48 gives 72, with 16 on both sides.
                    float top = insets.top() + (float) 8;
                    float bottom = insets.bottom() + (float) 24;
                    PaddingBox padding = new PaddingBox((float) 16, top, (float) 16, bottom);
                    SpacedArrangement arrangement = new SpacedArrangement(new ArrangementLambda((byte) 0));
                    // The list content callback is rebuilt only when the activity instance changes
                    // or the slot is still empty; otherwise the stored one is reused.
                    boolean activityChanged = composer.changedInstance(activity);
                    Object content = composer.rememberedValue();
                    if ((activityChanged || content == empty)) {
                        content = new SettingsCallback(activity, (byte) 0);
                        composer.updateRememberedValue(content);
                    }
                    // The remembered callback becomes the lazy column's content, with the spaced
                    // arrangement and the inset-aware padding built above.
                    SettingsLayout.lazyColumn(listModifier, null, padding, arrangement, null, null, false, null, (OneArgCallback) content, composer, 24576);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 7: {
                SettingsActivity settings = this.activity;
                // These observable values are read during the draw, so the card reflects the
                // activity's current formats, entries, selections, busy flag and block reason.
                ObservableValue formats = settings.formats;
                ObservableValue selectedEntryId = settings.selectedEntryId;
                ObservableValue selectedOptionId = settings.selectedOptionId;
                ObservableValue entries = settings.entries;
                ObservableValue blockReason = settings.blockReason;
                ObservableValue busy = settings.busy;
                ObservableValue options = settings.options;
                CardScope scope = (CardScope) receiver;
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                // The same receiver-change check as case 6, applied to the card scope.
                if ((changed & 6) == 0) {
                    changed |= (!composer.changed(scope)) ? 2 : changedBit;
                }
                if (composer.shouldRun(changed & 1, (changed & 0x13) != 18)) {
                    String optionTitle = settings.getString(2131361807);
                    Iterable optionValues = (List) options.getValue();
                    // Labels are added in list order, so an index into the labels matches the same
                    // index into the options list.
                    ArrayList optionLabels = new ArrayList<>(CollectionSizes.sizeOrDefault(optionValues));
                    for (NamedOption option : (Iterable<NamedOption>) optionValues) {
                        optionLabels.add(option.label);
                    }
                    Iterator iterator = ((List) options.getValue()).iterator();
                    // Counts up until an option's id equals the selected id. Ids [a, b, c] with
                    // "b" selected give 1; a selected id not in the list exhausts the iterator and
                    // gives -1.
                    int selectedIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        if (((NamedOption) iterator.next()).id.equals((String) selectedOptionId.getValue())) {
                            break;
                        }
                        selectedIndex++;
                    }
                    List optionList = (List) options.getValue();
                    String optionError = null;
                    boolean optionFound = false;
                    // A second pass over the same list only sets a flag. An empty list skips the
                    // loop, so optionFound stays false.
                    if (optionList == null || !optionList.isEmpty()) {
                        Iterator optionIterator = optionList.iterator();
                        while (true) {
                            if (!optionIterator.hasNext()) {
                                break;
                            }
                            if (((NamedOption) optionIterator.next()).id.equals((String) selectedOptionId.getValue())) {
                                optionFound = true;
                                break;
                            }
                        }
                    }
                    // the selected option is no longer available
                    if (!optionFound) {
                        // The message is built from a resource format with the selected id as its
                        // argument. An empty options list also leads here, because nothing can
                        // match.
                        optionError = settings.getString(2131361816, (String) selectedOptionId.getValue());
                    }
                    // Read from the same options list as the labels and passed on to the dropdown
                    // next to them.
                    boolean hasOptions = !((List) options.getValue()).isEmpty();
                    boolean settingsChanged = composer.changedInstance(settings);
                    Object optionCallback = composer.rememberedValue();
                    // The option callback is keyed only on the activity instance, so it survives
                    // runs where just the list contents change.
                    if (settingsChanged || optionCallback == empty) {
                        optionCallback = new SettingsCallback(settings, (byte) 1);
                        composer.updateRememberedValue(optionCallback);
                    }
                    PreferenceRows.dropdown(optionLabels, selectedIndex, optionTitle, null, null, optionError, null, null, null, hasOptions, false, (OneArgCallback) optionCallback, composer, 0, 28632);

                    String formatTitle = settings.getString(2131361890);
                    String formatNote;
                    // Precedence for the format note: the busy message wins, then any block
                    // reason, then a notice when "heic" is missing from the formats; otherwise
                    // there is no note.
                    if (((Boolean) busy.getValue()).booleanValue()) {
                        formatNote = settings.getString(2131361863);
                    } else {
                        formatNote = (String) blockReason.getValue();
                        if (formatNote == null) {
                            if (!((List) formats.getValue()).contains("heic")) {
                                formatNote = settings.getString(2131361854);
                            } else {
                                formatNote = null;
                            }
                        }
                    }

                    // The loop's remembered slots sit inside a group opened with a fixed key and
                    // closed after the loop, so their count can follow the number of formats.
                    composer.startReplaceGroup(1945635991);
                    Iterable formatValues = (List) formats.getValue();
                    ArrayList formatItems = new ArrayList<>(CollectionSizes.sizeOrDefault(formatValues));
                    for (String format : (Iterable<String>) formatValues) {
                        String formatLabel;
                        // "heic" gets a resource label and a hint. Every other format, whatever
                        // its value, is shown as "JPG" with no hint.
                        if (Equality.areEqual(format, "heic")) {
                            formatLabel = settings.getString(2131361838);
                        } else {
                            formatLabel = "JPG";
                        }
                        String formatHint;
                        if (Equality.areEqual(format, "heic")) {
                            formatHint = settings.getString(2131361839);
                        } else {
                            formatHint = null;
                        }
                        // Marked selected when the format equals the activity's selected format;
                        // Equality.areEqual is used for this comparison.
                        boolean formatSelected = Equality.areEqual(format, (String) settings.selectedFormat.getValue());

                        // The bitwise | makes both checks run on every pass, whatever the first
                        // returns. The callback captures the format, so it is rebuilt when the
                        // format at this position changes.
                        boolean formatChanged = (composer.changedInstance(settings) | composer.changed(format));
                        Object formatCallback = composer.rememberedValue();
                        if (formatChanged || formatCallback == empty) {
                            formatCallback = new PairCallback(settings, format, (byte) 15);
                            composer.updateRememberedValue(formatCallback);
                        }
                        formatItems.add(new ChoiceItem(formatLabel, formatSelected, (NoArgCallback) formatCallback, formatHint, 82));
                    }
                    composer.endGroup(false);
                    ChoiceList formatChoices = new ChoiceList(formatItems);
                    // The format choice is enabled only when the activity is not busy and has no
                    // block reason.
                    PreferenceRows.choice(formatChoices, formatTitle, null, null, formatNote, null, null, null, null,
                            !((Boolean) busy.getValue()).booleanValue() && (String) blockReason.getValue() == null,
                            false, false, composer, 0, 0, 30700);

                    // Only the first locale in the configuration is used, both for display names
                    // and as a cache key.
                    Locale locale = settings.getResources().getConfiguration().getLocales().get(0);

                    // The default entry name is recomputed only when the entries list or the
                    // locale changes; otherwise the stored string is reused.
                    boolean entriesChanged = (composer.changed((List) entries.getValue()) | composer.changed(locale));
                    Object defaultNameSlot = composer.rememberedValue();
                    if (entriesChanged || defaultNameSlot == empty) {
                        Object lookup;
                        try {
                            // Looks up the entry for the empty id and asks for its display name.
                            // Any Throwable, including a failed lookup, is wrapped in Failure
                            // instead of escaping the draw.
                            lookup = EntryLookup.find("", (List) entries.getValue()).displayName(locale);
                        } catch (Throwable error) {
                            lookup = new Failure(error);
                        }
                        // A Failure becomes null, so a missing default name is cached as null and
                        // later replaced by a fallback string.
                        defaultNameSlot = (String) (lookup instanceof Failure ? null : lookup);
                        composer.updateRememberedValue(defaultNameSlot);
                    }
                    String defaultEntryName = (String) defaultNameSlot;

                    String entryTitle = settings.getString(2131361892);
                    String entryNote;
                    // Entry note precedence: busy message, then block reason. When neither applies
                    // and the selected id is empty, the default entry's name is shown, or a
                    // fallback string if that name is null. A non-empty selected id leaves no
                    // note.
                    if (((Boolean) busy.getValue()).booleanValue()) {
                        entryNote = settings.getString(2131361863);
                    } else {
                        entryNote = (String) blockReason.getValue();
                        if (entryNote == null) {
                            String entryId = (String) selectedEntryId.getValue();
                            if (entryId.length() == 0) {
                                entryNote = defaultEntryName;
                                if (defaultEntryName == null) {
                                    entryNote = settings.getString(2131361798);
                                }
                            } else {
                                entryNote = null;
                            }
                        }
                    }

                    String defaultLabel = settings.getString(2131361799);
                    String defaultHint = defaultEntryName;
                    if (defaultHint == null) {
                        defaultHint = settings.getString(2131361798);
                    }
                    // An empty selected id means the default item is chosen; that item is always
                    // placed first in the list.
                    boolean defaultSelected = ((String) selectedEntryId.getValue()).length() == 0;
                    boolean activityChanged = composer.changedInstance(settings);
                    Object defaultCallback = composer.rememberedValue();
                    if (activityChanged || defaultCallback == empty) {
                        defaultCallback = new ActivityCallback(settings, (byte) 6);
                        composer.updateRememberedValue(defaultCallback);
                    }
                    List defaultItems = Lists.single(new ChoiceItem(defaultLabel, defaultSelected, (NoArgCallback) defaultCallback, defaultHint, 82));
                    composer.startReplaceGroup(1945706045);
                    Iterable entryValues = (List) entries.getValue();
                    ArrayList entryItems = new ArrayList<>(CollectionSizes.sizeOrDefault(entryValues));
                    for (LocalizedEntry entry : (Iterable<LocalizedEntry>) entryValues) {
                        String entryName = entry.displayName(locale);
                        // The hint is shown only above 20,000,000: an entry of 25,000,000 gets it,
                        // and one of exactly 20,000,000 does not.
                        String entryHint = entry.size() > 20000000L ? settings.getString(2131361845) : null;
                        boolean entrySelected = Equality.areEqual((String) selectedEntryId.getValue(), entry.id());
                        // Keyed on both the activity and the entry object, so each item's callback
                        // tracks the entry it captures.
                        boolean entryChanged = (composer.changedInstance(settings) | composer.changedInstance(entry));
                        Object entryCallback = composer.rememberedValue();
                        if (entryChanged || entryCallback == empty) {
                            entryCallback = new PairCallback(settings, entry, (byte) 16);
                            composer.updateRememberedValue(entryCallback);
                        }
                        entryItems.add(new ChoiceItem(entryName, entrySelected, (NoArgCallback) entryCallback, entryHint, 82));
                    }
                    composer.endGroup(false);

                    // The single default item comes before the per-entry items, so list position 0
                    // is the default choice.
                    ArrayList allEntryItems = ListJoin.plus(defaultItems, entryItems);
                    ChoiceList entryChoices = new ChoiceList(allEntryItems);
                    // The entries choice is also disabled when the entries list is empty, on top
                    // of the busy and block-reason checks.
                    boolean entriesEnabled = !((Boolean) busy.getValue()).booleanValue() && (String) blockReason.getValue() == null && !((List) entries.getValue()).isEmpty();
                    // Unlike the format choice, this list gets a height limit of 420.
                    PreferenceRows.choice(entryChoices, entryTitle, null, null, entryNote, null, null, null, new HeightLimit(420.0f), entriesEnabled, false, false, composer, 0, 6, 29676);

                    // each triple: mode index, label resource, hint resource
                    Iterable modes = Lists.of(new IntTriple[]{new IntTriple(0, 2131361936, 2131361937), new IntTriple(1, 2131361938, 2131361939), new IntTriple(2, 2131361940, 2131361941)});
                    String modeTitle = settings.getString(2131361896);
                    composer.startReplaceGroup(1945748289);
                    ArrayList modeItems = new ArrayList<>(CollectionSizes.sizeOrDefault(modes));
                    for (IntTriple mode : (Iterable<IntTriple>) modes) {
                        // Unpacks the triple; the label and hint resource ids are resolved to
                        // strings, and the index is compared with the activity's mode index.
                        int index = mode.first.intValue();
                        int labelRes = mode.second.intValue();
                        int hintRes = mode.third.intValue();
                        String modeLabel = settings.getString(labelRes);
                        String modeHint = settings.getString(hintRes);
                        boolean modeSelected = settings.modeIndex.getIntValue() == index;
                        // changedInt on the index together with the activity instance decides
                        // whether this item's callback must be rebuilt.
                        boolean modeChanged = (composer.changedInstance(settings) | composer.changedInt(index));
                        Object modeCallback = composer.rememberedValue();
                        if (modeChanged || modeCallback == empty) {
                            modeCallback = new IndexCallback(settings, index, (byte) 1);
                            composer.updateRememberedValue(modeCallback);
                        }
                        modeItems.add(new ChoiceItem(modeLabel, modeSelected, (NoArgCallback) modeCallback, modeHint, 82));
                    }
                    composer.endGroup(false);
                    PreferenceRows.choice(new ChoiceList(modeItems), modeTitle, null, null, null, null, null, null, null, false, false, false, composer, 0, 0, 32764);

                    String destinationTitle = settings.getString(2131361906);
                    // The current destination text is shown as the row's subtitle.
                    String destinationValue = (String) settings.destination.getValue();

                    boolean destinationChanged = composer.changedInstance(settings);
                    Object chooseAction = composer.rememberedValue();
                    if (destinationChanged || chooseAction == empty) {
                        // Wraps the activity's chooseDestination method as a no-argument callback
                        // and stores it until the activity instance changes.
                        chooseAction = new MethodRef0(0, settings, SettingsActivity.class, "chooseDestination", "chooseDestination()V", 0, (byte) 3);
                        composer.updateRememberedValue(chooseAction);
                    }
                    NoArgCallback onChoose = (NoArgCallback) chooseAction;
                    // The row's trailing content is id 13, which lands in the default branch and
                    // draws a label that depends on whether a destination was chosen.
                    Rows.settingRow(null, destinationTitle, null, destinationValue, null, ComposableLambdas.remember(2047490715, new SettingsScreenLambda(settings, (byte) 13), composer), null, onChoose, null, false, false, null, composer, 1572864, 0, 32181);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 8: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // Both rows show live values from the activity and have no click action or
                    // trailing content.
                    Rows.settingRow(null, activity.getString(2131361929), null, (String) activity.versionText.getValue(), null, null, null, null, null, false, false, null, composer, 0, 0, 32757);
                    Rows.settingRow(null, activity.getString(2131361905), null, (String) activity.detailText.getValue(), null, null, null, null, null, false, false, null, composer, 0, 0, 32757);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 9: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    SettingsActivity settings = this.activity;
                    String hideTitle = settings.getString(2131361843);
                    boolean hidden = ((Boolean) settings.iconHidden.getValue()).booleanValue();
                    String hideHint = settings.getString(2131361844);

                    boolean settingsChanged = composer.changedInstance(settings);
                    Object hideAction = composer.rememberedValue();
                    if (settingsChanged || hideAction == empty) {
                        // Wraps setIconHidden as a one-argument callback, stored and reused while
                        // the activity instance stays the same.
                        MethodRef1 reference = new MethodRef1(1, settings, SettingsActivity.class, "setIconHidden", "setIconHidden(Z)V", 0, (byte) 2);
                        composer.updateRememberedValue(reference);
                        hideAction = reference;
                    }
                    OneArgCallback onHiddenChange = (OneArgCallback) hideAction;
                    RowColors titleColors = RowDefaults.titleColors(composer);
                    RowColors subtitleColors = RowDefaults.subtitleColors(composer);
                    ComposableBlock switchContent = Lists.SWITCH_CONTENT;
                    LocalKey modeKey = ThemeLocals.MODE;
                    // A null theme mode gives -1; otherwise the mode's ordinal is mapped through
                    // the switch map. Map values 1 to 3 select one color set below, and anything
                    // else, including -1, selects the other.
                    ThemeMode themeMode = (ThemeMode) composer.currentValue(modeKey);
                    int modeCase;
                    if (themeMode == null) {
                        modeCase = -1;
                    } else {
                        modeCase = ThemeModeSwitch.$SwitchMap$unnamed$ThemeMode[themeMode.ordinal()];
                    }

                    LocalKey schemeKey;
                    ColorValue accent;
                    // Both paths read the scheme's accent for the checked thumb, each inside its
                    // own replace group with a distinct key.
                    if (modeCase != 1 && modeCase != 2 && modeCase != 3) {
                        composer.startReplaceGroup(-437738970);
                        schemeKey = ColorLocals.SCHEME;
                        accent = (ColorValue) ((Palette) composer.currentValue(schemeKey)).accentColor.getValue();
                    } else {
                        composer.startReplaceGroup(-437740186);
                        schemeKey = ColorLocals.SCHEME;
                        accent = (ColorValue) ((Palette) composer.currentValue(schemeKey)).accentColor.getValue();
                    }
                    long checkedThumb = accent.packed;
                    composer.endGroup(false);

                    // The mode is read again for the track. Map values 1 to 3 give the on-surface
                    // color at alpha 0.38; any other value gives the muted accent.
                    ThemeMode trackMode = (ThemeMode) composer.currentValue(modeKey);
                    int trackCase;
                    if (trackMode == null) {
                        trackCase = -1;
                    } else {
                        trackCase = ThemeModeSwitch.$SwitchMap$unnamed$ThemeMode[trackMode.ordinal()];
                    }
                    long checkedTrack;
                    if (trackCase != 1 && trackCase != 2 && trackCase != 3) {
                        composer.startReplaceGroup(-437734552);
                        checkedTrack = ((ColorValue) ((Palette) composer.currentValue(schemeKey)).mutedAccentColor.getValue()).packed;
                    } else {
                        composer.startReplaceGroup(-437735832);
                        checkedTrack = ColorValue.withAlpha(((Palette) composer.currentValue(schemeKey)).onSurfaceColor(), 0.38F);
                    }
                    composer.endGroup(false);

                    // For the border, map values 1 to 3 pick the high-contrast track color, and
                    // other values pick the plain track color.
                    ThemeMode borderMode = (ThemeMode) composer.currentValue(modeKey);
                    int borderCase;
                    if (borderMode == null) {
                        borderCase = -1;
                    } else {
                        borderCase = ThemeModeSwitch.$SwitchMap$unnamed$ThemeMode[borderMode.ordinal()];
                    }
                    long checkedBorder;
                    if (borderCase != 1 && borderCase != 2 && borderCase != 3) {
                        composer.startReplaceGroup(-437730322);
                        checkedBorder = ((ColorValue) ((Palette) composer.currentValue(schemeKey)).trackColor.getValue()).packed;
                    } else {
                        composer.startReplaceGroup(-437731484);
                        checkedBorder = ((ColorValue) ((Palette) composer.currentValue(schemeKey)).highContrastTrackColor.getValue()).packed;
                    }
                    composer.endGroup(false);

                    // The unchecked colors and the checked icon come from the scheme the same way
                    // in every mode.
                    long checkedIcon = ((ColorValue) ((Palette) composer.currentValue(schemeKey)).iconColor.getValue()).packed;
                    long uncheckedThumb = ((Palette) composer.currentValue(schemeKey)).contentColor();
                    long uncheckedTrack = ((ColorValue) ((Palette) composer.currentValue(schemeKey)).outlineColor.getValue()).packed;
                    long uncheckedBorder = ((ColorValue) ((Palette) composer.currentValue(schemeKey)).containerColor.getValue()).packed;
                    long uncheckedIcon = ((ColorValue) ((Palette) composer.currentValue(schemeKey)).surfaceColor.getValue()).packed;

                    // All eight packed colors are compared with the last run. The bitwise | runs
                    // every changedLong call, and ToggleColors is rebuilt if any one of them
                    // differs.
                    boolean colorsChanged = (composer.changedLong(checkedThumb) | composer.changedLong(checkedTrack) | composer.changedLong(checkedBorder) | composer.changedLong(checkedIcon) | composer.changedLong(uncheckedThumb) | composer.changedLong(uncheckedTrack) | composer.changedLong(uncheckedBorder) | composer.changedLong(uncheckedIcon));
                    Object colorsSlot = composer.rememberedValue();
                    if (colorsChanged || colorsSlot == empty) {
                        colorsSlot = new ToggleColors(checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon);
                        composer.updateRememberedValue(colorsSlot);
                    }
                    ToggleColors toggleColors = (ToggleColors) colorsSlot;
                    PaddingBox contentPadding = RowDefaults.CONTENT_PADDING;
                    // Keeps the latest hide callback in a state holder, so the thumb and the click
                    // handler read the current callback without being rebuilt when it changes.
                    StateRef callbackState = States.rememberUpdated(onHiddenChange, composer);
                    ComposableBlock trailing = ComposableLambdas.remember(-353467035, new ToggleThumb(hidden, toggleColors, switchContent, callbackState), composer);
                    // The click handler captures the hidden flag, so it is rebuilt when the flag
                    // flips or the callback holder changes.
                    boolean clickChanged = (composer.changed(callbackState) | composer.changedBoolean(true) | composer.changedBoolean(hidden));
                    Object clickSlot = composer.rememberedValue();
                    if (clickChanged || clickSlot == empty) {
                        clickSlot = new ToggleClick(hidden, callbackState);
                        composer.updateRememberedValue(clickSlot);
                    }
                    NoArgCallback onClick = (NoArgCallback) clickSlot;
                    RowRole role = new RowRole(2);
                    Rows.settingRow(RowModifiers.BASE, hideTitle, titleColors, hideHint, subtitleColors, trailing, contentPadding, onClick, role, false, true, null, composer, 1572864, 0, 17408);

                    // Position in this list is the selection index. The empty tag comes first, so
                    // it is what an unmatched language falls back to.
                    List languageTags = Lists.of(new String[]{"", "zh-CN", "zh-TW", "en", "de", "ru"});
                    String[] languageNameArray = new String[6];
                    String languageTitle = settings.getString(2131361855);
                    // Each name must sit at the same index as its tag above, because the dropdown
                    // index is used against both lists.
                    languageNameArray[0] = settings.getString(2131361860);
                    languageNameArray[1] = settings.getString(2131361861);
                    languageNameArray[2] = settings.getString(2131361862);
                    languageNameArray[3] = settings.getString(2131361858);
                    languageNameArray[4] = settings.getString(2131361857);
                    languageNameArray[5] = settings.getString(2131361859);
                    List languageNames = Lists.of(languageNameArray);

                    int indexOf = languageTags.indexOf((String) settings.language.getValue());
                    // A current language of "de" gives index 4. A value not in the list, such as
                    // "fr", gives -1, which is clamped to 0, the empty tag.
                    int selectedLanguage = indexOf < 0 ? 0 : indexOf;
                    boolean languageChanged = composer.changedInstance(settings);
                    Object languageCallback = composer.rememberedValue();
                    if (languageChanged || languageCallback == empty) {
                        // The callback receives the tag list, so a chosen dropdown index can be
                        // turned back into a tag.
                        languageCallback = new SelectCallback(settings, languageTags, (byte) 19);
                        composer.updateRememberedValue(languageCallback);
                    }
                    PreferenceRows.dropdown(languageNames, selectedLanguage, languageTitle, null, null, null, null, null, null, false, false, (OneArgCallback) languageCallback, composer, 0, 32760);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 10: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                // Because forceRun is false, this is the same test as in cases 0 to 5.
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16 ? true : forceRun)) {
                    // Two fixed rows whose title and subtitle both come from resources; they have
                    // no state and no actions.
                    Rows.settingRow(null, activity.getString(2131361846), null, activity.getString(2131361847), null, null, null, null, null, false, false, null, composer, 0, 0, 32757);
                    Rows.settingRow(null, activity.getString(2131361830), null, activity.getString(2131361831), null, null, null, null, null, false, false, null, composer, 0, 0, 32757);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 11: {
                SettingsActivity settings = this.activity;
                IntState styleIndex = settings.styleIndex;
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    String firstTitle = settings.getString(2131361866);
                    String firstHint = settings.getString(2131361867);
                    // Three rows each compare the style index with 0, 1 or 2, so at most one of
                    // them is marked selected at a time.
                    boolean firstSelected = styleIndex.getIntValue() == 0;
                    boolean firstChanged = composer.changedInstance(settings);
                    Object firstCallback = composer.rememberedValue();
                    if (firstChanged || firstCallback == empty) {
                        // Each row gets its own activity callback code (7, 8 or 9). Each is stored
                        // in its own slot and rebuilt only when the activity instance changes.
                        firstCallback = new ActivityCallback(settings, (byte) 7);
                        composer.updateRememberedValue(firstCallback);
                    }
                    settings.choiceRow(firstTitle, firstHint, firstSelected, (NoArgCallback) firstCallback, composer, 0);

                    String secondTitle = settings.getString(2131361868);
                    String secondHint = settings.getString(2131361869);
                    boolean secondSelected = styleIndex.getIntValue() == 1;
                    boolean secondChanged = composer.changedInstance(settings);
                    Object secondCallback = composer.rememberedValue();
                    if (secondChanged || secondCallback == empty) {
                        secondCallback = new ActivityCallback(settings, (byte) 8);
                        composer.updateRememberedValue(secondCallback);
                    }
                    settings.choiceRow(secondTitle, secondHint, secondSelected, (NoArgCallback) secondCallback, composer, 0);

                    String thirdTitle = settings.getString(2131361870);
                    String thirdHint = settings.getString(2131361871);
                    boolean thirdSelected = styleIndex.getIntValue() == 2;
                    boolean thirdChanged = composer.changedInstance(settings);
                    Object thirdCallback = composer.rememberedValue();
                    if (thirdChanged || thirdCallback == empty) {
                        thirdCallback = new ActivityCallback(settings, (byte) 9);
                        composer.updateRememberedValue(thirdCallback);
                    }
                    settings.choiceRow(thirdTitle, thirdHint, thirdSelected, (NoArgCallback) thirdCallback, composer, 0);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            case 12: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // Held as a Context for the getString call and the method reference below; it
                    // is the same activity object.
                    Context context = this.activity;
                    String projectTitle = context.getString(2131361901);

                    boolean contextChanged = composer.changedInstance(context);
                    Object openAction = composer.rememberedValue();
                    if (contextChanged || openAction == empty) {
                        // Wraps openProject as a no-argument callback that runs when the row is
                        // clicked.
                        MethodRef0 reference = new MethodRef0(0, context, SettingsActivity.class, "openProject", "openProject()V", 0, (byte) 4);
                        composer.updateRememberedValue(reference);
                        openAction = reference;
                    }
                    NoArgCallback onOpen = (NoArgCallback) openAction;
                    RowColors titleColors = RowDefaults.titleColors(composer);
                    RowColors subtitleColors = RowDefaults.subtitleColors(composer);
                    ComposableBlock icon = Cards.TRAILING_ICON;
                    PaddingBox contentPadding = RowDefaults.CONTENT_PADDING;
                    // The trailing icon is wrapped into a remembered block under a fixed key and
                    // drawn at the end of the row.
                    ComposableBlock trailing = ComposableLambdas.remember(290238320, new WrappedContent(icon, (byte) 0), composer);
                    Rows.settingRow(RowModifiers.BASE, projectTitle, titleColors, null, subtitleColors, trailing, contentPadding, onOpen, null, false, true, null, composer, 1572864, 0, 19456);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

            default: {
                ComposeSession composer = (ComposeSession) composerObject;
                int changed = (Integer) changedObject;

                int stable = SettingsActivity.STABILITY;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16 ? true : forceRun)) {
                    // Picks one of two resource strings by the destinationChosen flag. This is the
                    // trailing content that case 7 attaches to the destination row.
                    String label = activity.getString(((Boolean) activity.destinationChosen.getValue()).booleanValue() ? 2131361907 : 2131361820);
                    // The text is drawn in the scheme's content color from the session's current
                    // palette.
                    Texts.text(label, null, ((Palette) composer.currentValue(ColorLocals.SCHEME)).contentColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipRest();
                }
                return unit;
            }

        }
    }
}
