package com.privevan.axis;

/**
 * Third calculator step: the course, stored under Course.
 */
public class CalcThree extends CalcChoice {
    public static final String Course = "courseKey";

    public CalcThree() {
        super(R.string.course_question, R.array.courses, Course, CalcTwo.class, CalcFour.class);
    }
}
