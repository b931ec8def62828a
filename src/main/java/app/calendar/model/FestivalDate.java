package app.calendar.model;

/**
 * The type Festival date.
 */
public class FestivalDate {
    /**
     * The Is festival.
     */
    public int isFestival;
    /**
     * The Year.
     */
    public String year;
    /**
     * The Month.
     */
    public String month;
    /**
     * The Day.
     */
    public String day;

    /**
     * Debug text with all four fields; a null year, month or day prints as null.
     */
    @Override
    public String toString() {
        return " 【 isFestival  = " + isFestival +
                "  year  =  " + year +
                " month  =  " + month +
                " day  =  " + day +
                " 】 ";
    }
}
