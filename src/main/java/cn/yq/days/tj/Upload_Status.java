/*
 * Upload states, each with an integer code equal to its position; valueOf(int) converts a code
 * back to its state.
 */
package cn.yq.days.tj;

public enum Upload_Status {
    upload_wait(0), upload_ing(1), upload_suc(2), upload_fail(3);
    public final int value;

    public static Upload_Status valueOf(int value) {
        // Codes outside 0 to 3, such as -1 or 7, fall back to upload_wait instead of failing.
        switch (value) {
            case 0:
                return upload_wait;
            case 1:
                return upload_ing;
            case 2:
                return upload_suc;
            case 3:
                return upload_fail;
            default:
                return upload_wait;
        }
    }

    Upload_Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
