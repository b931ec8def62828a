/*
 * Callback interface that receives a chosen date as year, month and day.
 */
package g.l.a.p1.week;

public interface DateSelectListener {

    void onDateSelected(int year, int month, int day);
}
