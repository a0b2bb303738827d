/*
 * Draws the blocks of the settings screen: each instance pairs the activity with a page byte, and
 * invoke switches on that byte to emit one block through the ComposeSession it is given. Page 0
 * lays out the scrolling column. Pages 1 to 6 emit section cards, most under a header, and fill
 * each card with a nested SettingsContent of another page (10, 8, 11, 7, 9, 12). Those pages, plus
 * the destination row's trailing page 13, read the activity's state holders to build switches,
 * choice lists and rows. Every click or change handler is cached in the composer's remembered slot
 * and is rebuilt only when the activity instance changes or the slot still holds Empty.VALUE.
 */
package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;

import io.github.vay1314.camerasnap.R;
import io.github.vay1314.camerasnap.SettingsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Composable content blocks of the settings screen; {@link #page} selects which block is drawn. */
public final class SettingsContent implements Function3 {
    /**
     * Picks the branch of invoke. Values 0 to 12 have their own cases. Any other value falls
     * through to the default text item, including the 13 that page 7 creates for the destination
     * row. Nested instances get their page from the parent branch that creates them.
     */
    public final byte page;
    /**
     * Source of every string, state holder and handler target used here. Passing it to
     * composer.changedInstance decides whether each cached handler is kept or rebuilt.
     */
    public final SettingsActivity activity;

    /**
     * Stores both values without checking them. A page byte outside 0 to 12 is not rejected; it
     * simply reaches the default branch of invoke.
     */
    public SettingsContent(SettingsActivity activity, byte page) {
        this.page = page;
        this.activity = activity;
    }

    /**
     * Body of page 9, reached only from invoke. It builds two switches, an action row that exists
     * only while diagnostic logging is on, and a language choice list. The composer and flags come
     * in composerObject and changedObject, and the result is always Unit.INSTANCE.
     */
    private final Object buildGeneralSection(Object receiver, Object composerObject, Object changedObject) {
        SettingsActivity settings = this.activity;
        StateHolder diagnosticLogging = settings.diagnosticLogging;
        ComposeSession composer = (ComposeSession) composerObject;
        int flags = (Integer) changedObject;
        // Starts at 0 so that a stored language tag missing from languageTags still selects the
        // first entry instead of passing -1 on.
        int selectedLanguage = 0;
        // The first argument is bit 0 of flags. The second is true unless bits 0 and 4 read
        // exactly 16. For example, flags 16 gives (0, false), flags 17 gives (1, true) and flags 0
        // gives (0, true). When this returns false, the whole body is skipped via skipToGroupEnd.
        if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
            String iconTitle = settings.getString(R.string.hide_icon);
            boolean iconHidden = (Boolean) settings.iconHidden.getValue();
            String iconDescription = settings.getString(R.string.hide_icon_summary);
            // Caching pattern used for every handler in this class: read the remembered slot, and
            // build and store a new handler only if the activity instance changed or the slot
            // holds the Empty.VALUE marker. Otherwise the previously stored object is reused, so
            // later passes do not allocate a fresh handler.
            boolean iconChanged = composer.changedInstance(settings);
            Object iconHandler = composer.rememberedValue();
            EmptyMarker empty = Empty.VALUE;
            if (iconChanged || iconHandler == empty) {
                // A reference bound to this activity's setIconHidden, described with its JVM
                // signature (Z)V: it takes one boolean and returns nothing. The arity argument 1
                // matches that single parameter, so the switch can pass its new checked state
                // straight to the setter.
                SetterReference reference = new SetterReference(1, settings, SettingsActivity.class, "setIconHidden",
                        "setIconHidden(Z)V", 0, (byte) 2);
                composer.updateRememberedValue(reference);
                iconHandler = reference;
            }
            // The remembered value is stored as Object, so it is cast back to BoundReference and
            // then to Function1 before the switch item uses it. Whatever sits in this slot
            // must implement both types, or the cast fails at runtime.
            SettingsItems.switchItem(iconHidden, (Function1) (BoundReference) iconHandler, iconTitle,
                    iconDescription, composer);
            String loggingTitle = settings.getString(R.string.diagnostic_logging);
            boolean loggingEnabled = (Boolean) diagnosticLogging.getValue();
            String loggingDescription = settings.getString(R.string.diagnostic_logging_summary);
            boolean loggingChanged = composer.changedInstance(settings);
            Object loggingHandler = composer.rememberedValue();
            if (loggingChanged || loggingHandler == empty) {
                // Same construction as the icon setter, bound to setDiagnosticLogging(Z)V. It uses
                // its own remembered slot, read after the icon switch has been emitted.
                SetterReference reference = new SetterReference(1, settings, SettingsActivity.class,
                        "setDiagnosticLogging", "setDiagnosticLogging(Z)V", 0, (byte) 3);
                composer.updateRememberedValue(reference);
                loggingHandler = reference;
            }
            SettingsItems.switchItem(loggingEnabled, (Function1) (BoundReference) loggingHandler, loggingTitle,
                    loggingDescription, composer);
            // Reads diagnosticLogging again instead of reusing loggingEnabled; both come from the
            // same holder during this pass. The extra action row is emitted only while the value
            // is true.
            if ((Boolean) diagnosticLogging.getValue()) {
                // Each branch opens and closes its own group with a different key (-1419683259
                // here, -1419395920 in the else), so either outcome leaves a balanced start/end
                // pair.
                composer.startGroup(-1419683259);
                String actionTitle = settings.getString(R.string.diagnostic_share);
                boolean actionChanged = composer.changedInstance(settings);
                Object actionHandler = composer.rememberedValue();
                if (actionChanged || actionHandler == empty) {
                    actionHandler = new ClickHandler(settings, (byte) 7);
                    composer.updateRememberedValue(actionHandler);
                }
                // The ClickHandler tagged 7 is cached like the others and is handed to actionItem
                // as the row's click effect.
                ComposeUtils.actionItem(actionTitle, (Function0) actionHandler, composer);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1419395920);
                composer.endGroup(false);
            }
            // Tags and labels are parallel lists of seven: the label at index i must describe the
            // tag at index i. Adding, removing or reordering a language means changing both lists
            // in the same position.
            List languageTags = CollectionsKt.listOf(new String[]{"", "zh-CN", "zh-TW", "en", "de", "ru", "tr"});
            String languageTitle = settings.getString(R.string.language);
            List languageLabels = CollectionsKt.listOf(new String[]{settings.getString(R.string.language_system),
                    settings.getString(R.string.language_zh_cn), settings.getString(R.string.language_zh_tw),
                    settings.getString(R.string.language_en), settings.getString(R.string.language_de),
                    settings.getString(R.string.language_ru), settings.getString(R.string.language_tr)});
            // indexOf uses String.equals on the stored tag. For example, "de" yields 4 and becomes
            // the selection, while a tag not in the list yields -1 and leaves selectedLanguage at
            // 0.
            int languageIndex = languageTags.indexOf((String) settings.languageTag.getValue());
            if (languageIndex >= 0) {
                selectedLanguage = languageIndex;
            }
            boolean languageChanged = composer.changedInstance(settings);
            Object languageHandler = composer.rememberedValue();
            if (languageChanged || languageHandler == empty) {
                // The handler is built with the same languageTags list that the labels line up
                // with, and it is rebuilt only when the activity instance changes. The tag list is
                // a fresh local here and is not part of that check.
                languageHandler = new SelectionHandler(settings, languageTags, (byte) 2);
                composer.updateRememberedValue(languageHandler);
            }
            // The labels, the chosen index and the title are the meaningful arguments. The nulls,
            // false flags and trailing integers are passed through unchanged to singleChoiceList.
            RememberHelpers.singleChoiceList(languageLabels, selectedLanguage, languageTitle, null, null, null, null,
                    null, null, false, false, (Function1) languageHandler, composer, 0, 32760);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of page 11: three radio-style options, one per capture mode value 0, 1 and 2. Each
     * option's selected state is a direct comparison with captureMode.value(), and each has its
     * own ClickHandler tagged 4, 5 or 6.
     */
    private final Object buildRadioSection(Object receiver, Object composerObject, Object changedObject) {
        SettingsActivity settings = this.activity;
        IntValueParcelable captureMode = settings.captureMode;
        ComposeSession composer = (ComposeSession) composerObject;
        int flags = (Integer) changedObject;
        if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
            String defaultModeTitle = settings.getString(R.string.mode_off);
            String defaultModeDescription = settings.getString(R.string.mode_off_summary);
            // Exactly one option is marked selected while captureMode holds 0, 1 or 2. Any other
            // stored value leaves all three unselected.
            boolean defaultModeSelected = captureMode.value() == 0;
            boolean defaultModeChanged = composer.changedInstance(settings);
            Object defaultModeHandler = composer.rememberedValue();
            EmptyMarker empty = Empty.VALUE;
            if (defaultModeChanged || defaultModeHandler == empty) {
                // The ClickHandler tag picks which action runs, and the tags differ per option (4,
                // 5, 6). Swapping them would make one option's click act like another's.
                defaultModeHandler = new ClickHandler(settings, (byte) 4);
                composer.updateRememberedValue(defaultModeHandler);
            }
            settings.modeOption(defaultModeTitle, defaultModeDescription, defaultModeSelected,
                    (Function0) defaultModeHandler, composer, 0);
            String photoModeTitle = settings.getString(R.string.mode_photo);
            String photoModeDescription = settings.getString(R.string.mode_photo_summary);
            boolean photoModeSelected = captureMode.value() == 1;
            boolean photoModeChanged = composer.changedInstance(settings);
            Object photoModeHandler = composer.rememberedValue();
            if (photoModeChanged || photoModeHandler == empty) {
                photoModeHandler = new ClickHandler(settings, (byte) 5);
                composer.updateRememberedValue(photoModeHandler);
            }
            settings.modeOption(photoModeTitle, photoModeDescription, photoModeSelected, (Function0) photoModeHandler,
                    composer, 0);
            String videoModeTitle = settings.getString(R.string.mode_video);
            String videoModeDescription = settings.getString(R.string.mode_video_summary);
            boolean videoModeSelected = captureMode.value() == 2;
            boolean videoModeChanged = composer.changedInstance(settings);
            Object videoModeHandler = composer.rememberedValue();
            if (videoModeChanged || videoModeHandler == empty) {
                videoModeHandler = new ClickHandler(settings, (byte) 6);
                composer.updateRememberedValue(videoModeHandler);
            }
            settings.modeOption(videoModeTitle, videoModeDescription, videoModeSelected, (Function0) videoModeHandler,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point called with (scope or insets, composer, flags). It switches on page and returns
     * Unit.INSTANCE in every case. Pages 9 and 11 are handed to the private builders, and the
     * remaining pages are built inline.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        int stability = SettingsActivity.stability;
        EmptyMarker empty = Empty.VALUE;
        switch (this.page) {
            case 0: {
                ContentInsets insets = (ContentInsets) receiver;
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                // When bits 1 and 2 of flags are both clear, the insets argument is compared with
                // the composer: changed adds 4, unchanged adds 2. For example, flags 0 with
                // unchanged insets becomes 2.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(insets) ? 4 : 2;
                }
                // Uses mask 0x13 instead of 0x11 because bit 1 may now be set. Continuing the
                // example, flags 2 gives (flags & 0x13) = 2, which is not 18, so rendering
                // proceeds. Flags 16 with unchanged insets becomes 18, and the second argument
                // turns false.
                if (composer.shouldRender(flags & 1, (flags & 0x13) != 18)) {
                    ElementChain modifier = Modifiers.chain(ModifierCompanion.ROOT);
                    // Vertical padding adds fixed margins to the incoming insets while the sides
                    // stay at 16. For example, a top inset of 24 and a bottom inset of 48 give
                    // padding (16, 32, 16, 72).
                    float top = insets.top() + 8.0F;
                    float bottom = insets.bottom() + 24.0F;
                    PaddingSpec padding = new PaddingSpec(16.0F, top, 16.0F, bottom);
                    // Items in the column are separated by a spacing of 12 with AlignmentSpec
                    // tagged 0.
                    SpacingSpec spacing = new SpacingSpec(12.0F, new AlignmentSpec((byte) 0));
                    boolean changed = composer.changedInstance(this.activity);
                    Object handler = composer.rememberedValue();
                    if (changed || handler == empty) {
                        // The ToggleHandler tagged 0 is what lazyColumn receives as its content
                        // listener, so the column's items come from this handler, not from code in
                        // this class.
                        handler = new ToggleHandler(this.activity, (byte) 0);
                        composer.updateRememberedValue(handler);
                    }
                    ListLayouts.lazyColumn(modifier, null, padding, spacing, null, null, false, null,
                            (Function1) handler, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // Page 1 draws a plain card whose content is a nested SettingsContent for page
                    // 10. The integer key passed to ComposableLambdas.create differs for every
                    // nested page.
                    SectionCard.show(ModifierCompanion.DEFAULT,
                            ComposableLambdas.create(1544349816, new SettingsContent(this.activity, (byte) 10),
                                    composer),
                            composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // Page 2 draws a card holding page 8, the two informational rows.
                    SectionCard.show(ModifierCompanion.DEFAULT,
                            ComposableLambdas.create(633596655, new SettingsContent(this.activity, (byte) 8),
                                    composer),
                            composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // Page 3 emits a header first, then a card whose modifier is extended with
                    // StateModifier tagged 10, holding page 11, the three mode options.
                    String title = this.activity.getString(R.string.section_mode);
                    FontLoadCallback.showHeader(title, composer);
                    SectionCard.show(ModifierUtils.withModifier(ModifierCompanion.DEFAULT, new StateModifier((byte) 10)),
                            ComposableLambdas.create(-1125763216, new SettingsContent(this.activity, (byte) 11),
                                    composer),
                            composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // Page 4 pairs its header with a card holding page 7, the capture settings
                    // block.
                    String title = this.activity.getString(R.string.section_capture);
                    FontLoadCallback.showHeader(title, composer);
                    SectionCard.show(ModifierCompanion.DEFAULT,
                            ComposableLambdas.create(1409844209, new SettingsContent(this.activity, (byte) 7),
                                    composer),
                            composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // Page 5 pairs its header with a card holding page 9, the general section.
                    String title = this.activity.getString(R.string.section_general);
                    FontLoadCallback.showHeader(title, composer);
                    SectionCard.show(ModifierCompanion.DEFAULT,
                            ComposableLambdas.create(-349515662, new SettingsContent(this.activity, (byte) 9),
                                    composer),
                            composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // Page 6 pairs its header with a card holding page 12, the single action row.
                    String title = this.activity.getString(R.string.section_about);
                    FontLoadCallback.showHeader(title, composer);
                    SectionCard.show(ModifierCompanion.DEFAULT,
                            ComposableLambdas.create(-2108875533, new SettingsContent(this.activity, (byte) 12),
                                    composer),
                            composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Page 7 builds the capture settings card. It always emits the camera list and
                // then the trigger, delay, switch and destination rows. Between these it adds a
                // photo block only when captureMode is 1 and a video block only when it is 2. All
                // state is read from the activity's holders on each pass.
                SettingsActivity settings = this.activity;
                StateHolder videoResolution = settings.videoResolution;
                StateHolder videoResolutions = settings.videoResolutions;
                StateHolder photoFormats = settings.photoFormats;
                IntValueParcelable captureMode = settings.captureMode;
                StateHolder photoResolution = settings.photoResolution;
                StateHolder cameraId = settings.cameraId;
                StateHolder photoResolutions = settings.photoResolutions;
                StateHolder cameraOptions = settings.cameraOptions;
                IntValueParcelable triggerMode = settings.triggerMode;
                ScopeReceiver scope = (ScopeReceiver) receiver;
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                // A single boxed zero, reused both as the first mode option's value and as the
                // element offered in the delay list for trigger mode 0.
                Integer zero = 0;
                // Same change check as page 0, applied to the scope receiver, followed by the same
                // 0x13 gate.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldRender(flags & 1, (flags & 0x13) != 18)) {
                    String cameraTitle = settings.getString(R.string.camera);
                    // Camera labels are taken in list order, so a label's position equals its
                    // option's position in cameraOptions.
                    Iterable cameras = (List) cameraOptions.getValue();
                    ArrayList cameraLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cameras, 10));
                    for (Option option : (Iterable<Option>) cameras) {
                        cameraLabels.add(option.label);
                    }
                    // Finds the position of the first option whose key equals the stored camera
                    // id, or -1 if none matches. For example, keys ["0", "1"] with id "1" give 1,
                    // and id "5" gives -1.
                    Iterator cameraIterator = ((List) cameraOptions.getValue()).iterator();
                    int cameraIndex = 0;
                    while (true) {
                        if (!cameraIterator.hasNext()) {
                            cameraIndex = -1;
                            break;
                        }
                        if (((Option) cameraIterator.next()).key.equals((String) cameraId.getValue())) {
                            break;
                        }
                        cameraIndex++;
                    }
                    // A selected camera that is not among the available ones gets a hint.
                    List currentCameras = (List) cameraOptions.getValue();
                    boolean cameraFound = false;
                    Iterator currentIterator = currentCameras.iterator();
                    while (currentIterator.hasNext()) {
                        if (((Option) currentIterator.next()).key.equals((String) cameraId.getValue())) {
                            cameraFound = true;
                            break;
                        }
                    }
                    // Only when no option matches is a message built, formatted with the stored
                    // id. A matched camera leaves the message null.
                    String cameraMessage = cameraFound ? null
                            : settings.getString(R.string.camera_missing, (String) cameraId.getValue());
                    // With no cameras available, the list is passed as disabled and still shows
                    // the stored index, which is -1 for an unmatched id.
                    boolean camerasAvailable = !((List) cameraOptions.getValue()).isEmpty();
                    boolean cameraChanged = composer.changedInstance(settings);
                    Object cameraHandler = composer.rememberedValue();
                    if (cameraChanged || cameraHandler == empty) {
                        cameraHandler = new ToggleHandler(settings, (byte) 1);
                        composer.updateRememberedValue(cameraHandler);
                    }
                    RememberHelpers.singleChoiceList(cameraLabels, cameraIndex, cameraTitle, null, null, cameraMessage,
                            null, null, null, camerasAvailable, false, (Function1) cameraHandler, composer, 0,
                            28632);
                    // The photo block sits inside group 185080796, which is closed after the mode
                    // list. The empty else group 189775281 keeps both outcomes balanced.
                    if (captureMode.value() == 1) {
                        composer.startGroup(185080796);
                        String formatTitle = settings.getString(R.string.photo_format);
                        String formatMessage;
                        // Message priority: the locked text wins, then restrictionMessage(). Only
                        // when both are absent is the hint shown, and only if "heic" is missing
                        // from the available formats; otherwise the message is null.
                        if (settings.isSettingsLocked()) {
                            formatMessage = settings.getString(R.string.settings_locked);
                        } else {
                            formatMessage = settings.restrictionMessage();
                            if (formatMessage == null) {
                                if (!((List) photoFormats.getValue()).contains("heic")) {
                                    formatMessage = settings.getString(R.string.format_heic_unavailable);
                                } else {
                                    formatMessage = null;
                                }
                            }
                        }
                        // An inner group wraps the loop, so the number of remembered handlers
                        // created inside it can vary with the number of formats.
                        composer.startGroup(1945643219);
                        Iterable formats = (List) photoFormats.getValue();
                        ArrayList formatEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(formats, 10));
                        for (String format : (Iterable<String>) formats) {
                            // Labelling compares against the literal "heic": that format gets a
                            // resource label and description, and every other value is labelled
                            // "JPG" with no description. For example, ["jpeg", "heic"] yields JPG
                            // and the heic label.
                            String formatLabel = ComposeUtils.areEqual(format, "heic")
                                    ? settings.getString(R.string.format_heic) : "JPG";
                            String formatDescription = ComposeUtils.areEqual(format, "heic")
                                    ? settings.getString(R.string.format_heic_summary) : null;
                            boolean formatSelected = ComposeUtils.areEqual(format,
                                    (String) settings.photoFormat.getValue());
                            // The non-short-circuit | makes both change checks run on every
                            // iteration, whatever the first one returns. The handler is rebuilt
                            // when either the activity or this format value changed.
                            boolean formatChanged = composer.changedInstance(settings) | composer.changed(format);
                            Object formatHandler = composer.rememberedValue();
                            if (formatChanged || formatHandler == empty) {
                                // Each StringHandler is bound to its own format string, so
                                // clicking an entry acts on that format.
                                formatHandler = new StringHandler(settings, format, (byte) 20);
                                composer.updateRememberedValue(formatHandler);
                            }
                            Function0 onFormat = (Function0) formatHandler;
                            formatEntries.add(new ListEntry(formatLabel, formatSelected, onFormat, formatDescription,
                                    82));
                        }
                        composer.endGroup(false);
                        // The list is interactive only when settings are not locked and
                        // restrictionMessage() returns null, the same two conditions that decide
                        // whether a locked or restriction message is shown.
                        RememberHelpers.choiceList(new ListItems(formatEntries), formatTitle, null, null,
                                formatMessage, null, null, null, null,
                                !settings.isSettingsLocked() && settings.restrictionMessage() == null, false, false,
                                composer, 0, 0, 30700);
                        // Only the first locale of the current configuration is used for
                        // formatting resolution labels and as part of the cache check below.
                        Locale locale = settings.getResources().getConfiguration().getLocales().get(0);
                        // The auto label is recomputed only when the resolution list or the locale
                        // changed, or when nothing is remembered yet. Otherwise the stored string,
                        // possibly null, is reused.
                        boolean localeChanged = composer.changed((List) photoResolutions.getValue())
                                | composer.changed(locale);
                        Object rememberedAuto = composer.rememberedValue();
                        if (localeChanged || rememberedAuto == empty) {
                            Object outcome;
                            // Any Throwable from matching or labelling is caught and wrapped in a
                            // Result.Failure, so a failure becomes a null auto label instead of
                            // escaping the composition.
                            try {
                                outcome = SettingsItems.matchLocale("", (List) photoResolutions.getValue())
                                        .label(locale);
                            } catch (Throwable failure) {
                                outcome = ResultKt.createFailure(failure);
                            }
                            // A Result.Failure maps to null. Null is what gets remembered, so a
                            // failed computation is not retried until one of the keys changes.
                            rememberedAuto = (String) (outcome instanceof Result.Failure ? null : outcome);
                            composer.updateRememberedValue(rememberedAuto);
                        }
                        String autoLabel = (String) rememberedAuto;
                        String resolutionTitle = settings.getString(R.string.photo_resolution);
                        String resolutionMessage;
                        if (settings.isSettingsLocked()) {
                            resolutionMessage = settings.getString(R.string.settings_locked);
                        } else {
                            resolutionMessage = settings.restrictionMessage();
                            if (resolutionMessage == null) {
                                // With nothing locked or restricted, the message appears only
                                // while the stored photo resolution string has length 0. It shows
                                // the computed auto label or, if that is null, the fallback text.
                                // A non-empty stored resolution gives no message.
                                if (((String) photoResolution.getValue()).length() == 0) {
                                    if (autoLabel == null) {
                                        resolutionMessage = settings.getString(R.string.photo_resolution_auto_unknown);
                                    } else {
                                        resolutionMessage = autoLabel;
                                    }
                                } else {
                                    resolutionMessage = null;
                                }
                            }
                        }
                        String autoTitle = settings.getString(R.string.photo_resolution_auto);
                        // The fallback replaces a null autoLabel only after the message above has
                        // been decided, so the auto entry's description is never null.
                        if (autoLabel == null) {
                            autoLabel = settings.getString(R.string.photo_resolution_auto_unknown);
                        }
                        // The auto entry is selected exactly when the stored resolution string is
                        // empty, the same test that drives the message above.
                        boolean autoSelected = ((String) photoResolution.getValue()).length() == 0;
                        boolean autoChanged = composer.changedInstance(settings);
                        Object autoHandler = composer.rememberedValue();
                        if (autoChanged || autoHandler == empty) {
                            autoHandler = new ClickHandler(settings, (byte) 0);
                            composer.updateRememberedValue(autoHandler);
                        }
                        Function0 onAuto = (Function0) autoHandler;
                        // The auto entry is placed before all concrete resolutions in the merged
                        // list, so it always occupies position 0.
                        List autoEntries = CollectionsKt.listOf(
                                new ListEntry(autoTitle, autoSelected, onAuto, autoLabel, 82));
                        composer.startGroup(1945717337);
                        Iterable resolutions = (List) photoResolutions.getValue();
                        ArrayList resolutionEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resolutions, 10));
                        for (Resolution resolution : (Iterable<Resolution>) resolutions) {
                            String resolutionLabel = resolution.label(locale);
                            // Entries whose pixelCount exceeds 20,000,000 get an extra
                            // description. For example, a resolution reporting 24,000,000 gets it,
                            // while one reporting 12,000,000 gets null.
                            String resolutionDescription = resolution.pixelCount() > 20000000L
                                    ? settings.getString(R.string.photo_resolution_large) : null;
                            boolean resolutionSelected = ComposeUtils.areEqual((String) photoResolution.getValue(),
                                    resolution.key());
                            // Rebuilt when either the activity or this Resolution instance
                            // changed; both checks run because | does not short-circuit.
                            boolean resolutionChanged = composer.changedInstance(settings)
                                    | composer.changedInstance(resolution);
                            Object resolutionHandler = composer.rememberedValue();
                            if (resolutionChanged || resolutionHandler == empty) {
                                resolutionHandler = new ItemClickHandler(settings, resolution, (byte) 0);
                                composer.updateRememberedValue(resolutionHandler);
                            }
                            Function0 onResolution = (Function0) resolutionHandler;
                            resolutionEntries.add(new ListEntry(resolutionLabel, resolutionSelected, onResolution,
                                    resolutionDescription, 82));
                        }
                        composer.endGroup(false);
                        List mergedEntries = CollectionsKt.plus(autoEntries, resolutionEntries);
                        ListItems resolutionItems = new ListItems(mergedEntries);
                        // Besides the lock and restriction checks, an empty resolution list also
                        // disables the list, leaving only the auto entry visible.
                        boolean resolutionsEnabled = !settings.isSettingsLocked()
                                && settings.restrictionMessage() == null
                                && !((List) photoResolutions.getValue()).isEmpty();
                        RememberHelpers.choiceList(resolutionItems, resolutionTitle, null, null, resolutionMessage,
                                null, null, null, new SizeSpec(420.0F), resolutionsEnabled, false, false, composer, 0,
                                6, 29676);
                        // Each OptionEntry is a triple of the mode value, the label resource and
                        // the description resource, read back as first, second and third in the
                        // loop.
                        Iterable modeOptions = CollectionsKt.listOf(new OptionEntry[]{
                                new OptionEntry(zero, R.string.photo_mode_focus, R.string.photo_mode_focus_summary),
                                new OptionEntry(1, R.string.photo_mode_instant, R.string.photo_mode_instant_summary),
                                new OptionEntry(2, R.string.photo_mode_balanced, R.string.photo_mode_balanced_summary)});
                        String modeTitle = settings.getString(R.string.photo_mode);
                        composer.startGroup(1945762025);
                        ArrayList modeEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modeOptions, 10));
                        for (OptionEntry entry : (Iterable<OptionEntry>) modeOptions) {
                            int modeValue = entry.first.intValue();
                            int labelRes = entry.second.intValue();
                            int descriptionRes = entry.third.intValue();
                            String modeLabel = settings.getString(labelRes);
                            String modeDescription = settings.getString(descriptionRes);
                            // Selection compares photoMode with each triple's value, so a stored
                            // value outside 0 to 2 selects none of the three.
                            boolean modeSelected = settings.photoMode.value() == modeValue;
                            // changedInt on the mode value means a handler is rebuilt if the value
                            // at this position ever differs, as well as when the activity changes.
                            boolean modeChanged = composer.changedInstance(settings) | composer.changedInt(modeValue);
                            Object modeHandler = composer.rememberedValue();
                            if (modeChanged || modeHandler == empty) {
                                modeHandler = new IntHandler(settings, modeValue, (byte) 2);
                                composer.updateRememberedValue(modeHandler);
                            }
                            Function0 onMode = (Function0) modeHandler;
                            modeEntries.add(new ListEntry(modeLabel, modeSelected, onMode, modeDescription, 82));
                        }
                        composer.endGroup(false);
                        RememberHelpers.choiceList(new ListItems(modeEntries), modeTitle, null, null, null, null, null,
                                null, null, false, false, false, composer, 0, 0, 32764);
                        // Closes the outer photo group opened with key 185080796, after the inner
                        // mode group has been closed.
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(189775281);
                        composer.endGroup(false);
                    }
                    int mode = captureMode.value();
                    List emptyList = CollectionsKt.emptyList();
                    // The video block, wrapped in group 189884525, is emitted only for capture
                    // mode 2. The else branch emits the empty group 191579729.
                    if (mode == 2) {
                        composer.startGroup(189884525);
                        String videoTitle = settings.getString(R.string.video_resolution);
                        // Unlike the photo lists, the video message is only the locked text or
                        // restrictionMessage(), so it is null when neither applies.
                        String videoMessage = settings.isSettingsLocked() ? settings.getString(R.string.settings_locked)
                                : settings.restrictionMessage();
                        composer.startGroup(1945796861);
                        Iterable resolutions = (List) videoResolutions.getValue();
                        ArrayList videoEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resolutions, 10));
                        for (Resolution resolution : (Iterable<Resolution>) resolutions) {
                            String videoLabel = VideoResolutionKt.formatResolutionLabel(resolution);
                            boolean videoSelected = ComposeUtils.areEqual((String) videoResolution.getValue(),
                                    resolution.key());
                            boolean videoChanged = composer.changedInstance(settings)
                                    | composer.changedInstance(resolution);
                            Object videoHandler = composer.rememberedValue();
                            if (videoChanged || videoHandler == empty) {
                                videoHandler = new ItemClickHandler(settings, resolution, (byte) 1);
                                composer.updateRememberedValue(videoHandler);
                            }
                            Function0 onVideo = (Function0) videoHandler;
                            // Video entries never carry a description.
                            videoEntries.add(new ListEntry(videoLabel, videoSelected, onVideo, null, 114));
                        }
                        composer.endGroup(false);
                        ListItems videoItems = new ListItems(videoEntries);
                        boolean videoEnabled = !settings.isSettingsLocked() && settings.restrictionMessage() == null
                                && !((List) videoResolutions.getValue()).isEmpty();
                        RememberHelpers.choiceList(videoItems, videoTitle, null, null, videoMessage, null, null, null,
                                new SizeSpec(420.0F), videoEnabled, false, false, composer, 0, 6, 29676);
                        // Frame rates are looked up by the currently stored video resolution key.
                        // A key with no entry in the map falls back to the empty list, which also
                        // disables the rate list.
                        List rates = (List) ((Map) settings.frameRates.getValue())
                                .get((String) videoResolution.getValue());
                        if (rates == null) {
                            rates = emptyList;
                        }
                        String rateTitle = settings.getString(R.string.frame_rate);
                        String rateMessage;
                        if (settings.isSettingsLocked()) {
                            rateMessage = settings.getString(R.string.settings_locked);
                        } else {
                            rateMessage = settings.restrictionMessage();
                            if (rateMessage == null) {
                                // When nothing is locked or restricted, a general hint is shown,
                                // so the rate message is never null.
                                rateMessage = settings.getString(R.string.frame_rate_summary);
                            }
                        }
                        ArrayList rateLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rates, 10));
                        Iterator rateIterator = rates.iterator();
                        while (rateIterator.hasNext()) {
                            // Each label is formatted from the option's integer value, in list
                            // order, so label positions match the positions in rates.
                            rateLabels.add(settings.getString(R.string.frame_rate_value,
                                    Integer.valueOf(((NumericOption) rateIterator.next()).value)));
                        }
                        Iterator currentRateIterator = rates.iterator();
                        // Position of the first rate equal to the stored frameRate, or -1. For
                        // example, values [24, 30, 60] with 30 stored give 1, and 50 stored gives
                        // -1.
                        int rateIndex = 0;
                        while (true) {
                            if (!currentRateIterator.hasNext()) {
                                rateIndex = -1;
                                break;
                            }
                            if (((NumericOption) currentRateIterator.next()).value == settings.frameRate.value()) {
                                break;
                            }
                            rateIndex++;
                        }
                        boolean ratesEnabled = !settings.isSettingsLocked() && settings.restrictionMessage() == null
                                && !rates.isEmpty();
                        boolean ratesChanged = composer.changedInstance(settings) | composer.changedInstance(rates);
                        Object rateHandler = composer.rememberedValue();
                        if (ratesChanged || rateHandler == empty) {
                            // The handler is bound to this exact rates list and is rebuilt when
                            // the activity or that list instance changes.
                            rateHandler = new SelectionHandler(settings, rates, (byte) 1);
                            composer.updateRememberedValue(rateHandler);
                        }
                        RememberHelpers.singleChoiceList(rateLabels, rateIndex, rateTitle, null, null, rateMessage,
                                null, null, null, ratesEnabled, false, (Function1) rateHandler, composer, 0,
                                28632);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(191579729);
                        composer.endGroup(false);
                    }
                    String triggerTitle = settings.getString(R.string.trigger);
                    String firstLabel = settings.getString(R.string.trigger_system);
                    String firstDescription = settings.getString(R.string.trigger_system_summary);
                    // Entry order does not follow the mode values: the first entry selects on
                    // value 0, the second on 2, the third on 1. ClickHandler tags 1, 2 and 3
                    // follow the same entry order.
                    boolean firstSelected = triggerMode.value() == 0;
                    boolean firstChanged = composer.changedInstance(settings);
                    Object firstHandler = composer.rememberedValue();
                    if (firstChanged || firstHandler == empty) {
                        firstHandler = new ClickHandler(settings, (byte) 1);
                        composer.updateRememberedValue(firstHandler);
                    }
                    Function0 onFirst = (Function0) firstHandler;
                    ListEntry firstEntry = new ListEntry(firstLabel, firstSelected, onFirst, firstDescription, 82);
                    String secondLabel = settings.getString(R.string.trigger_long);
                    String secondDescription = settings.getString(R.string.trigger_long_summary);
                    boolean secondSelected = triggerMode.value() == 2;
                    boolean secondChanged = composer.changedInstance(settings);
                    Object secondHandler = composer.rememberedValue();
                    if (secondChanged || secondHandler == empty) {
                        secondHandler = new ClickHandler(settings, (byte) 2);
                        composer.updateRememberedValue(secondHandler);
                    }
                    Function0 onSecond = (Function0) secondHandler;
                    ListEntry secondEntry = new ListEntry(secondLabel, secondSelected, onSecond, secondDescription, 82);
                    String thirdLabel = settings.getString(R.string.trigger_short);
                    String thirdDescription = settings.getString(R.string.trigger_short_summary);
                    boolean thirdSelected = triggerMode.value() == 1;
                    boolean thirdChanged = composer.changedInstance(settings);
                    Object thirdHandler = composer.rememberedValue();
                    if (thirdChanged || thirdHandler == empty) {
                        thirdHandler = new ClickHandler(settings, (byte) 3);
                        composer.updateRememberedValue(thirdHandler);
                    }
                    ListEntry[] triggerEntries = new ListEntry[3];
                    triggerEntries[0] = firstEntry;
                    triggerEntries[1] = secondEntry;
                    Function0 onThird = (Function0) thirdHandler;
                    triggerEntries[2] = new ListEntry(thirdLabel, thirdSelected, onThird, thirdDescription, 82);
                    List triggerList = CollectionsKt.listOf(triggerEntries);
                    RememberHelpers.choiceList(new ListItems(triggerList), triggerTitle, null, null, null, null, null,
                            null, null, false, false, false, composer, 0, 0, 32764);
                    int trigger = triggerMode.value();
                    // The delay is stored per trigger mode, keyed by the boxed mode value. A
                    // missing entry gives 0 for mode 0 and 1000 for every other mode.
                    Integer storedDelay = (Integer) ((Map) settings.triggerDelays.getValue()).get(trigger);
                    int delay;
                    if (storedDelay != null) {
                        delay = storedDelay;
                    } else if (trigger == 0) {
                        delay = 0;
                    } else {
                        delay = 1000;
                    }
                    // Offered delays: 0 (mode 0 only), 100..3000 in steps of 100, plus the current value.
                    List delays = CollectionsKt.plus(CollectionsKt.plus(
                            triggerMode.value() == 0 ? CollectionsKt.listOf(zero) : emptyList,
                            CollectionsKt.toList(RangesKt.step(new IntRange(100, 3000), 100))), delay);
                    // The LinkedHashSet drops duplicates and keeps first-seen order. For example,
                    // mode 1 with 1000 stored ends up with the 30 stepped values, because 1000 is
                    // already present. A stored 150 adds one element, which sorting then places
                    // between 100 and 200.
                    Collection distinctDelays = CollectionsKt.toList(new LinkedHashSet<>(delays));
                    List sortedDelays;
                    // A collection of zero or one element is copied as is. Larger ones are sorted
                    // through a Comparable array into ascending order, and that array is then
                    // wrapped as the list.
                    if (distinctDelays.size() <= 1) {
                        sortedDelays = CollectionsKt.toList(distinctDelays);
                    } else {
                        Object[] delayArray = distinctDelays.toArray(new Comparable[0]);
                        Comparable[] comparables = (Comparable[]) delayArray;
                        if (comparables.length > 1) {
                            Arrays.sort(comparables);
                        }
                        sortedDelays = Arrays.asList(delayArray);
                    }
                    String delayTitle = settings.getString(R.string.trigger_delay);
                    ArrayList delayLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedDelays, 10));
                    Iterator delayIterator = sortedDelays.iterator();
                    while (delayIterator.hasNext()) {
                        int millis = ((Number) delayIterator.next()).intValue();
                        // A delay of 0 uses its own text, formatted with the platform long-press
                        // timeout in milliseconds. Every other value is formatted with its own
                        // millisecond count.
                        delayLabels.add(millis == 0
                                ? settings.getString(R.string.trigger_delay_system,
                                        Integer.valueOf(ViewConfiguration.getLongPressTimeout()))
                                : settings.getString(R.string.trigger_delay_ms, Integer.valueOf(millis)));
                    }
                    // The current delay is located by equals on the boxed value. Since that delay
                    // was appended before deduplication, it is expected to be present.
                    int delayIndex = sortedDelays.indexOf(delay);
                    boolean delaysChanged = composer.changedInstance(settings) | composer.changedInstance(sortedDelays);
                    Object delayHandler = composer.rememberedValue();
                    if (delaysChanged || delayHandler == empty) {
                        // The handler receives the sorted list, the same one the labels were built
                        // from, so positions in the UI line up with the values.
                        delayHandler = new SelectionHandler(settings, sortedDelays, (byte) 0);
                        composer.updateRememberedValue(delayHandler);
                    }
                    RememberHelpers.singleChoiceList(delayLabels, delayIndex, delayTitle, null, null, null, null, null,
                            null, false, false, (Function1) delayHandler, composer, 0, 32760);
                    String primaryTitle = settings.getString(R.string.trigger_screen_off);
                    // The primary and secondary switches use the same description resource but
                    // have separate holders and ToggleHandlers tagged 2 and 3.
                    boolean primaryChecked = (Boolean) settings.primaryTriggerEnabled.getValue();
                    String primaryDescription = settings.getString(R.string.trigger_screen_summary);
                    boolean primaryChanged = composer.changedInstance(settings);
                    Object primaryHandler = composer.rememberedValue();
                    if (primaryChanged || primaryHandler == empty) {
                        primaryHandler = new ToggleHandler(settings, (byte) 2);
                        composer.updateRememberedValue(primaryHandler);
                    }
                    SettingsItems.switchItem(primaryChecked, (Function1) primaryHandler, primaryTitle,
                            primaryDescription, composer);
                    String secondaryTitle = settings.getString(R.string.trigger_screen_on);
                    boolean secondaryChecked = (Boolean) settings.secondaryTriggerEnabled.getValue();
                    String secondaryDescription = settings.getString(R.string.trigger_screen_summary);
                    boolean secondaryChanged = composer.changedInstance(settings);
                    Object secondaryHandler = composer.rememberedValue();
                    if (secondaryChanged || secondaryHandler == empty) {
                        secondaryHandler = new ToggleHandler(settings, (byte) 3);
                        composer.updateRememberedValue(secondaryHandler);
                    }
                    SettingsItems.switchItem(secondaryChecked, (Function1) secondaryHandler, secondaryTitle,
                            secondaryDescription, composer);
                    String destinationTitle = settings.getString(R.string.destination);
                    String destination = (String) settings.destinationLabel.getValue();
                    boolean destinationChanged = composer.changedInstance(settings);
                    Object destinationHandler = composer.rememberedValue();
                    if (destinationChanged || destinationHandler == empty) {
                        // Bound to chooseDestination with descriptor ()V: no parameters and
                        // nothing returned. The arity argument 0 matches this.
                        MethodReference destRef = new MethodReference(0, settings, SettingsActivity.class,
                                "chooseDestination", "chooseDestination()V", 0, (byte) 4);
                        composer.updateRememberedValue(destRef);
                        destinationHandler = destRef;
                    }
                    BoundReference onChooseDestination = (BoundReference) destinationHandler;
                    // The row shows the current destination label as its value, uses page 13 of
                    // this class as trailing content, and runs chooseDestination when clicked.
                    SettingRow.render(null, destinationTitle, null, destination, null,
                            ComposableLambdas.create(2047490715, new SettingsContent(settings, (byte) 13), composer),
                            null, (Function0) onChooseDestination, null, false, false, null, composer, 1572864, 0, 32181);
                    // Returns early after a full render; the skip path below runs only when the
                    // gate fails.
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 8: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // Page 8 shows two read-only rows whose values come straight from the
                    // appVersion and buildDetails holders. No click handler is passed.
                    SettingRow.render(null, this.activity.getString(R.string.app_version), null,
                            (String) this.activity.appVersion.getValue(), null, null, null, null, null, false, false,
                            null, composer, 0, 0, 32757);
                    SettingRow.render(null, this.activity.getString(R.string.build_details), null,
                            (String) this.activity.buildDetails.getValue(), null, null, null, null, null, false, false,
                            null, composer, 0, 0, 32757);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9:
                // Page 9 is delegated with the same three arguments.
                return buildGeneralSection(receiver, composerObject, changedObject);
            case 10: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // Page 10 is a single static row built from two resource strings, with no
                    // handler.
                    SettingRow.render(null, this.activity.getString(R.string.module_scope), null,
                            this.activity.getString(R.string.module_scope_summary), null, null, null, null, null, false,
                            false, null, composer, 0, 0, 32757);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11:
                // Page 11 is delegated with the same three arguments.
                return buildRadioSection(receiver, composerObject, changedObject);
            case 12: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // The activity is used as a Context here. It is also the receiver bound to
                    // openProject, and change detection checks this same instance.
                    Context context = this.activity;
                    String title = context.getString(R.string.project_page);
                    boolean changed = composer.changedInstance(context);
                    Object handler = composer.rememberedValue();
                    if (changed || handler == empty) {
                        // Bound to openProject with descriptor ()V, so the action row invokes it
                        // with no arguments.
                        MethodReference projectRef = new MethodReference(0, context, SettingsActivity.class,
                                "openProject", "openProject()V", 0, (byte) 5);
                        composer.updateRememberedValue(projectRef);
                        handler = projectRef;
                    }
                    ComposeUtils.actionItem(title, (Function0) (BoundReference) handler, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeSession composer = (ComposeSession) composerObject;
                int flags = (Integer) changedObject;
                if (composer.shouldRender(flags & 1, (flags & 0x11) != 16)) {
                    // Reached for page 13 and for any other unmatched page. The text depends on
                    // hasDestination, and its colour is the accent colour read from the current
                    // theme.
                    String title = this.activity.getString(
                            ((Boolean) this.activity.hasDestination.getValue()).booleanValue()
                                    ? R.string.destination_change : R.string.destination_choose);
                    SettingsItems.textItem(title, null, ((ComposeTheme) composer.consume(LocalTheme.CURRENT)).accentColor(),
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
