/*
 * Two calendar kinds with int values; intValueOf maps 1 to OLD and every other int, unknown ones
 * included, to NEW.
 */
package cn.yq.days.model;

public enum CalendarType {
    NEW(0),
    OLD(1);

    int value;

    CalendarType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


    public static CalendarType intValueOf(int value){
        switch (value){
            case 1:
                return OLD;
            default:
                return NEW;
        }
    }
}
