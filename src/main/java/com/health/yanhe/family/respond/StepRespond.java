package com.health.yanhe.family.respond;

/**
 * One day of a family member's steps.
 */
public class StepRespond {
    public int step;
    public long dayTimestamp;

    public int getStep() {
        return step;
    }

    public long getDayTimestamp() {
        return dayTimestamp;
    }
}
