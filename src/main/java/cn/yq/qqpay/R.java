package cn.yq.qqpay;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f130060;

        private string() {
        }
    }
}
