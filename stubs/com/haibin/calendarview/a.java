// Stand-in for the haibin CalendarView library (com.haibin.calendarview): the day type the shrunk build's listeners and scheme maps use.
package com.haibin.calendarview;

public class a extends Calendar {
}
