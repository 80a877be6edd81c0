/*
 * Extension functions that work out, for a habit and its clock-in records, which days of a month
 * are due, whether one date needs a clock-in, how many past due days were missed, and the current
 * streak. extCalcShouldClockCalendarList is the shared base: it turns the habit's dayList into
 * Calendar objects for one month, by weekday in WEEK mode or by day of month in MONTH mode, and
 * drops days before startDate. The other functions compare those dates with the records from
 * buildCalendar and with the device clock. Month parameters are 1-based and are turned into
 * Calendar's 0-based month.
 */
package cn.yq.days.model

import com.umeng.analytics.util.widget2.DayBounds
import java.util.Calendar

/**
 * 根据年月日判断是否需要打卡
 * @param year Int 年份
 * @param month Int 月份
 * @param day Int 日
 * @return DoClockState 应该怎么做
 */
fun ClockInHabitItemDetailResult.extNeedClock(year: Int, month: Int, day: Int): DoClockState {
    if (this.habit == null) {
        return DoClockState.NO
    } else if (this.habit.dayList == null) {
        return DoClockState.NO
    } else {
        // Paused and completed states are checked before any date, so a paused habit gives
        // NO_PAUSED even on a due day in the past.
        when (ClockInHabitItem.getHabitStatusByStatus(habit.status)) {
            ClockInHabitStatus.PAUSE -> {
                return DoClockState.NO_PAUSED
            }

            ClockInHabitStatus.COMPLETE -> {
                return DoClockState.NO_COMPLETE
            }

            else -> {}
        }
        // Only the date fields are set, so the hour, minute and second stay at the current time of
        // day, and currentMillis is the given date at the current time.
        val calendarCurrent = Calendar.getInstance()
        calendarCurrent[Calendar.YEAR] = year
        calendarCurrent[Calendar.MONTH] = month - 1
        calendarCurrent[Calendar.DAY_OF_MONTH] = day
        val currentMillis = calendarCurrent.timeInMillis
        //还未到达该习惯的开始日期
        if (currentMillis < DayBounds.dayStartMillis(habit.startDate)) {
            return DoClockState.NO
        } else if (currentMillis > System.currentTimeMillis()) {
            //今天都没到，不需要
            return DoClockState.NO
        }
        val dayPositionList =
            this.habit.extCalcShouldClockCalendarList(year, month)
        // hasData is only read after the schedule check, so a record on a day that is not due
        // still gives NO rather than NO_CLOCKED.
        val hasData = this.extFindClockItemByYMD(year, month, day) != null
        //是否需要打卡，返回-1即不需要
        val needClockPosition = dayPositionList.indexOfFirst {
            val week = it.get(Calendar.YEAR)
            val monthNum = it.get(Calendar.MONTH) + 1
            val dayNum = it.get(Calendar.DAY_OF_MONTH)
            (year == week && month == monthNum && day == dayNum)
        }
        // -1 means the date is not in this month's due list, for example a weekday that is not in
        // dayList in WEEK mode.
        if (needClockPosition == -1) {
            return DoClockState.NO
        }
        //已经打卡过了
        if (hasData) {
            return DoClockState.NO_CLOCKED
        }
        return DoClockState.YES
    }
}

/**
 * 缺卡天数
 * @param year Int
 * @param month Int
 * @return Int
 */
fun ClockInHabitItemDetailResult.extMissClockDayCount(year: Int, month: Int): Int {
    if (this.habit == null) {
        return 0
    } else if (this.clockDetails == null) {
        return 0
    }
    //每月应该打卡的日期
    val dayPositionList =
        this.habit.extCalcShouldClockCalendarList(year, month)
    if (dayPositionList.isEmpty()) {
        return 0
    }
    val clockDay = this.clockDetails.map {
        it.buildCalendar()
    }
    // Today's midnight is the cutoff, and only times strictly before it pass the filters, so today
    // is never counted as missed even with no record yet.
    val currentCalendar = Calendar.getInstance()
    currentCalendar.timeInMillis = System.currentTimeMillis()
    currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
    currentCalendar.set(Calendar.MINUTE, 0)
    currentCalendar.set(Calendar.SECOND, 0)
    currentCalendar.set(Calendar.MILLISECOND, 0)
    val currentMillis = currentCalendar.timeInMillis
    //今天以前应该打卡的数据
    val beforeCurrentList = dayPositionList.filter {
        return@filter it.timeInMillis < currentMillis
    }
    //今天以前的打卡记录
    val beforeCurrentClock = clockDay.filter {
        return@filter it.timeInMillis < currentMillis
    }
    //排除打卡的日期
    var missCount = 0
    // A due day counts as missed when no record before today has the same DAY_OF_MONTH value.
    beforeCurrentList.forEach {
        val day = it.get(Calendar.DAY_OF_MONTH)
        val has = beforeCurrentClock.indexOfFirst { itCalendar ->
            itCalendar.get(Calendar.DAY_OF_MONTH) == day
        } != -1
        if (!has) {
            missCount++
        }
    }
    return missCount
}

/**
 * 根据年月日获取对应的打卡日期对象
 * @receiver ClockInHabitItemDetailResult
 * @param year Int
 * @param month Int
 * @param day Int
 * @return ClockInClockItem?
 */
fun ClockInHabitItemDetailResult.extFindClockItemByYMD(
    year: Int,
    month: Int,
    day: Int
): ClockInClockItem? {
    // Returns the first record whose built calendar matches the given year, 1-based month and day;
    // null when clockDetails is null or nothing matches.
    val tmp = this.clockDetails?.find {
        val itemCalendar = it.buildCalendar()
        val y1 = itemCalendar.get(Calendar.YEAR)
        val m1 = itemCalendar.get(Calendar.MONTH) + 1
        val d1 = itemCalendar.get(Calendar.DAY_OF_MONTH)
        if (year == y1 && month == m1 && day == d1) {
            return@find true
        }
        return@find false
    }
    return tmp
}

/**
 * 该月应该打卡的日期
 * @receiver ClockInHabitItem 习惯
 * @param year Int 年份
 * @param month Int 月份
 * @return List<Calendar>
 */
fun ClockInHabitItem.extCalcShouldClockCalendarList(
    year: Int,
    month: Int,
): List<Calendar> {
    // A null or empty dayList gives an empty list, so the callers see nothing due that month.
    val habitDay = dayList ?: emptyList()
    if (habitDay.isEmpty()) {
        return emptyList()
    }
    // The when has no else branch, so as an expression it covers every ClockInCycleMode value with
    // WEEK and MONTH.
    return when (ClockInHabitItem.getCycleModeByServerValue(repeatType)) {
        ClockInCycleMode.WEEK -> {
            val tmp = mutableListOf<Calendar>()
            // Time of day is set to the end of the day, so the startDate comparison keeps the start day.
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 999
            val currentMonthFirstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val currentMonthLastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (day in currentMonthFirstDay..currentMonthLastDay) {
                calendar[Calendar.DAY_OF_MONTH] = day
                if (calendar.timeInMillis < startDate) {
                    continue
                }
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one maps
                // Sunday to 0 and Saturday to 6; for example a Wednesday gives 4 - 1 = 3, which
                // must be in dayList.
                if (habitDay.contains(calendar[Calendar.DAY_OF_WEEK] - 1)) {
                    // A new Calendar is added because the loop keeps changing the one calendar
                    // instance on each pass.
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = calendar.timeInMillis
                    tmp.add(cal)
                }
            }
            tmp
        }

        ClockInCycleMode.MONTH -> {
            val tmp = mutableListOf<Calendar>()
            habitDay.forEach {
                val cal = Calendar.getInstance()
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, month - 1)
                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.set(Calendar.HOUR_OF_DAY, 23)
                cal.set(Calendar.MINUTE, 59)
                cal.set(Calendar.SECOND, 59)
                cal.set(Calendar.MILLISECOND, 999)
                // Calendar is lenient by default, so a day past the month end would roll forward, e.g.
                // 31 in April would become May 1; such days are skipped.
                if (it > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    return@forEach
                }
                cal.set(Calendar.DAY_OF_MONTH, it)
                // A day whose 23:59:59.999 time is still before startDate is left out.
                if (cal.timeInMillis < startDate) {
                    return@forEach
                }
                tmp.add(cal)
            }
            // The result follows the order of dayList rather than date order, and
            // extCalcContinueDayCount relies on that order through last() and adjacent indexes.
            tmp
        }
    }
}

/**
 * 连续打卡天数
 * @receiver ClockInHabitItemDetailResult
 * @param year Int
 * @param month Int
 * @return Int
 */
fun cn.yq.days.model.ClockInHabitItemDetailResult.extCalcContinueDayCount(
    year: Int, //年份
    month: Int, //月份
): Int {
    if (this.habit == null) {
        return 0
    } else if (this.clockDetails == null) {
        return 0
    }
    //当前时间的日历对象
    val currentCalendar = Calendar.getInstance()
    // Set to 23:59:59.999 today, the same time the due dates carry, so a day due today passes the
    // <= filter.
    currentCalendar.timeInMillis = System.currentTimeMillis()
    currentCalendar.set(Calendar.HOUR_OF_DAY, 23)
    currentCalendar.set(Calendar.MINUTE, 59)
    currentCalendar.set(Calendar.SECOND, 59)
    currentCalendar.set(Calendar.MILLISECOND, 999)
    //是不是今天
    val currentYear = currentCalendar.get(Calendar.YEAR)
    val currentMonth = currentCalendar.get(Calendar.MONTH)
    val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
    //每月应该打卡的日期
    val dayPositionList =
        this.habit.extCalcShouldClockCalendarList(year, month)
    val dayPositionBeforeList = dayPositionList.filter {
        return@filter it.timeInMillis <= currentCalendar.timeInMillis
    }
    // No records or no due days up to today give a streak of 0.
    if (this.clockDetails.isEmpty() || dayPositionBeforeList.isEmpty()) {
        return 0
    }
    //是否要在末尾补上今天
    val lastPosition = dayPositionBeforeList.last()
    //今天和最后一个的习惯日
    val isEndCurrent =
        lastPosition.get(Calendar.YEAR) == currentYear && lastPosition.get(Calendar.MONTH) == currentMonth && lastPosition.get(
            Calendar.DAY_OF_MONTH
        ) == currentDay
    //习惯打卡的日期
    val dosClock = this.clockDetails.map {
        return@map it.buildCalendar()
    }.sortedBy {  it.timeInMillis }
    //将当前考虑进去
    val tmp = mutableListOf<Calendar>()
    tmp.addAll(dosClock)
    //是否需要补充今天
    val endDosClock = dosClock.last()
    val dosClockEndCurrent =
        endDosClock.get(Calendar.YEAR) == currentYear && endDosClock.get(Calendar.MONTH) == currentMonth
                && endDosClock.get(Calendar.DAY_OF_MONTH) == currentDay
    val needAddCurrent = isEndCurrent && !dosClockEndCurrent
    if (needAddCurrent) {
        tmp.add(currentCalendar)
    }
    var continueCount = 0
    var preIndex = -1
    // Walks the records from newest to oldest. The first one must match the last due day, and each
    // later one must match the due day just before the previous (index + 1 == preIndex). A gap, a
    // second record on the same day, or a date outside this month's due list stops the count. For
    // example, with days 3, 5 and 7 due, today the 7th with no record, and records on 3 and 5,
    // today is added; the indexes are 2, 1 and 0, the count is 3 and the result is 2.
    for (i in tmp.size - 1 downTo 0) {
        val itemIsClock = tmp[i]
        val yearLooper = itemIsClock.get(Calendar.YEAR)
        val monthLooper = itemIsClock.get(Calendar.MONTH) + 1
        val dayLooper = itemIsClock.get(Calendar.DAY_OF_MONTH)
        val index = dayPositionBeforeList.indexOfFirst {
            val year1 = it.get(Calendar.YEAR)
            val month1 = it.get(Calendar.MONTH) + 1
            val day1 = it.get(Calendar.DAY_OF_MONTH)
            yearLooper == year1 && monthLooper == month1 && dayLooper == day1
        }
        //这里需要打卡的数据中木有找到，就直接停止了
        if (preIndex == -1 && index == dayPositionBeforeList.size - 1) {
            //打卡的日期是最后一个应打卡日
            continueCount++
            preIndex = index
        } else if (preIndex == -1) {
            break
        } else if (preIndex != -1 && index + 1 != preIndex) {
            break
        } else {
            continueCount++
            preIndex = index
        }
    }
    return if (needAddCurrent) {
        continueCount - 1
    } else {
        continueCount
    }
}
