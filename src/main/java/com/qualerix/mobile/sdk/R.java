package com.qualerix.mobile.sdk;

public final class R {
    private R() {
    }


    public static final class anim {
        public static final int common_activity_in = 0x7f010031;
        public static final int common_activity_out = 0x7f010032;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int base_default_image_round = 0x7f0800a2;
        public static final int base_default_image_square = 0x7f0800a3;
        public static final int base_default_image_square_radius15 = 0x7f0800a4;
        public static final int base_default_image_square_radius6 = 0x7f0800a5;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_request_permission = 0x7f0c00a7;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f110356;
        public static final int app_name_base = 0x7f110357;
        public static final int base_accent_try_listening_asr = 0x7f1103b9;
        public static final int homebase_default_room_name = 0x7f110910;

        private string() {
        }
    }
}
