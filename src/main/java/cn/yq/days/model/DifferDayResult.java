/*
 * Pairs a tip message with a DifferDateDirection; the no-argument constructor and both setters let
 * it be filled one field at a time.
 */
package cn.yq.days.model;

public class DifferDayResult {
    private DifferDateDirection direction;
    private String tipMsg;

    public DifferDayResult(){}

    public DifferDayResult(String tipMsg,DifferDateDirection direction) {
        this.direction = direction;
        this.tipMsg = tipMsg;
    }

    public DifferDateDirection getDirection() {
        return direction;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setDirection(DifferDateDirection type) {
        this.direction = type;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    /**
     * Takes the message first and the direction second, the same order as the two-argument
     * constructor.
     */
    public static DifferDayResult create(String tipMsg,DifferDateDirection type){
        return new DifferDayResult(tipMsg,type);
    }
}
