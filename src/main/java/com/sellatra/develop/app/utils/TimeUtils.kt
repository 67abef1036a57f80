/*
 * Formats and parses times with SimpleDateFormat patterns, creating a new formatter on each call,
 * and turns millisecond spans into clock strings or unit labels. dateToMills feeds
 * getSurplusMills, and long2strDate backs the day, month and year getters, which format the
 * current instant and parse the digits back to Int.
 */
package com.sellatra.develop.app.utils

import android.annotation.SuppressLint
import android.widget.TextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
object TimeUtils {

    @JvmStatic
    fun currentDay(): Int {
        return long2strDate("dd",System.currentTimeMillis()).toInt()
    }

    @JvmStatic
    fun currentMonth(): Int {
        return long2strDate("MM",System.currentTimeMillis()).toInt()
    }

    @JvmStatic
    fun currentYear(): Int {
        return long2strDate("yyyy",System.currentTimeMillis()).toInt()
    }

    @JvmStatic
    fun getCurrentDay(): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        return format.format(date)
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the default time zone; a string that cannot be parsed
     * yields 0L instead of throwing.
     */
    fun dateToMills(date: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val d = format.parse(date)
            return d.time
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0L
        }
    }

    fun getCurrentDate(): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date()
        return format.format(date)
    }

    fun getDateStrByDate(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    fun getOnlyCurrentDay(): String {
        val format = SimpleDateFormat("dd")
        val date = Date()
        return format.format(date)
    }

    /**
     * Takes milliseconds: 3725000 gives totalSec 3725, so hh=1, mm=2, ss=5 and " 1:02:05", while
     * 65000 stays under an hour and gives "01:05".
     */
    fun getPlayerTime(time: Int): String {
        val totalSec = time / 1000
        if (totalSec >= 3600) {
            val hh = totalSec / 3600
            val mm = (totalSec % 3600) / 60
            val ss = (totalSec % 3600) % 60
            return String.format("%2d:%02d:%02d", hh, mm, ss)
        }
        val mm = (totalSec / 60)
        val ss = (totalSec % 60)
        return String.format("%02d:%02d", mm, ss)
    }

    fun getSpaceDay(mills: Long): Int {
        // 86400000 is one day in milliseconds, and integer division drops any partial day.
        return (mills / 86400000).toInt()
    }

    fun getSurplusMills(date: String): Long {
        // Adds 30 minutes (1800000 ms) to the parsed time and subtracts now, so the result turns
        // negative once that window has passed.
        return dateToMills(date) + 1800000 - System.currentTimeMillis()
    }

    fun getSurplusTime(s: Long): String {
        // For example, 3725000 ms becomes 3725 s, which gives hour 1, min 2 and sec 5 and uses the
        // pattern with hours; below 3600 s the hour part is left out.
        val s = (s / 1000).toInt()
        val sec = s % 60
        val min = ((s / 60) % 60)
        val hour = s / 60 / 60
        var timeStr: String
        timeStr = if (hour > 0) {
            String.format("%02d小时%02d分钟%02d秒", hour, min, sec)
        } else {
            String.format("%02d分钟%02d秒", min, sec)
        }
        return timeStr
    }

    fun long2strDate(formatDate: String, time: Long): String {
        val format = SimpleDateFormat(formatDate)
        val date = Date(time)
        return format.format(date)
    }

    /**
     * Calendar.add rolls over month and year ends, and a string that cannot be parsed throws
     * ParseException, which is declared for Java callers.
     */
    @Throws(ParseException::class)
    fun plusDay(num: Int, newDate: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currdate = format.parse(newDate)
        val ca = Calendar.getInstance()
        ca.setTime(currdate)
        ca.add(Calendar.DATE, num)
        val enddate = format.format(ca.getTime())
        return enddate
    }

    fun plusDay2(num: Int): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val ca = Calendar.getInstance()
        ca.add(Calendar.DATE, num)
        return format.format(ca.time)
    }

    fun setStudyTime(studyTime: Int, countTv: TextView, countTipTv: TextView) {

        // The comparisons are strict, so exactly 86400 seconds shows 24 "hr" and exactly 3600
        // shows 60 "min".
        if (studyTime > 86400) {
            countTv.text = (studyTime / 86400).toString()
            countTipTv.text = "day"
        } else if (studyTime > 60 * 60) {
            countTv.text = (studyTime / 60 / 60).toString()
            countTipTv.text = "hr"
        } else if (studyTime > 60) {
            countTv.text = (studyTime / 60).toString()
            countTipTv.text = "min"
        } else {
            countTv.text = ((studyTime)).toString()
            countTipTv.text = "sec"
        }
    }

    fun setToFirstDay(cldCurrent: Calendar, firstDay: Int) {
        // Changes the passed calendar in place, stepping back one day at a time; firstDay must be
        // a Calendar day-of-week value, or the loop never ends.
        while (cldCurrent.get(Calendar.DAY_OF_WEEK) != firstDay) {
            cldCurrent.add(Calendar.DATE, -1)
        }
    }
}
