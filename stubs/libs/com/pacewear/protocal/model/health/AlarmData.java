// Stand-in for the watch maker's SDK (com.pacewear, not served): one alarm as the watch stores it;
// one..seven are the weekday flags (1 = repeats that day).
package com.pacewear.protocal.model.health;

public class AlarmData {
    public long id;
    public long hour;
    public long min;
    public long title;
    public long open;
    public long flag;
    public long one;
    public long two;
    public long three;
    public long four;
    public long five;
    public long six;
    public long seven;
}
