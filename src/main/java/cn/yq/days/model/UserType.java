/*
 * Lists the login account types, each with a fixed int code returned by getValue, and maps each
 * type to a Chinese display label.
 */
package cn.yq.days.model;

public enum UserType {
    Wx(1), QQ(2), Tel(3), Temp(0),Wb(4);
    private int value;

    UserType(int value) {
        this.value = value;
    }

    /**
     * 获取登录类型字符串
     */
    public static String getTypeStr(UserType type){
        // Enum constants are compared by identity; any value not matched here, including Temp and
        // null, falls through to the temporary-user label.
        if(type == UserType.Wx){
            return "微信";
        }else if(type == UserType.QQ){
            return "QQ";
        }else if(type == UserType.Tel){
            return  "手机号";
        }else if(type == UserType.Wb){
            return  "微博";
        }

        return "临时用户";
    }
    public int getValue() {
        return value;
    }
}
