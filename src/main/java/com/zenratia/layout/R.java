package com.zenratia.layout;

public final class R {
    public static final class attr {
        public static final int outlineColor = 2130772318;
        public static final int outlineWidth = 2130772317;
        public static final int selectionAlpha = 2130772319;
        public static final int selectionZoom = 2130772320;
    }

    public static final class styleable {
        public static final int RearrangeableLayout_outlineColor = 1;
        public static final int RearrangeableLayout_outlineWidth = 0;
        public static final int RearrangeableLayout_selectionAlpha = 2;
        public static final int RearrangeableLayout_selectionZoom = 3;
        public static final int[] RearrangeableLayout = new int[]{2130772317, 2130772318, 2130772319, 2130772320};
    }
}
