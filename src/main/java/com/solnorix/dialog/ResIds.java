/*
 * Holds fixed integer resource ids for colours, drawables, view ids, layouts, strings and the
 * theme, grouped by kind into nested classes. They are passed directly to inflate, findViewById,
 * getColor, getString and the dialog constructors. Each must therefore equal the id the app's
 * resource table assigns, or those calls fail or pick up a different resource.
 */
package com.solnorix.dialog;

/**
 * Resource ids used by the dialogs.
 */
public final class ResIds {
    public static final class Colors {
        public static final int warningColor = 2131034121;

        public static final int defaultColor = 2131034120;

        public static final int errorColor = 2131034122;
    }

    public static final class Drawables {
        public static final int buttonBackground = 2130838027;
    }

    public static final class Ids {
        public static final int button = 2131165186;

        public static final int firstButtonContainer = 2131165187;

        public static final int secondButtonContainer = 2131165189;

        public static final int contentId = 2131165191;

        public static final int messageId = 2131165185;

        public static final int titleId = 2131165184;
    }

    public static final class Layouts {
        public static final int singleButtonLayout = 2130903246;

        public static final int doubleButtonLayout = 2130903247;

        public static final int dialogLayout = 2130903249;
    }

    public static final class ButtonTexts {
        public static final int defaultButtonText = 2131230722;

        public static final int defaultSecondButtonText = 2131230724;
    }

    public static final class DialogTheme {
        public static final int dialogTheme = 2131296262;
    }
}
