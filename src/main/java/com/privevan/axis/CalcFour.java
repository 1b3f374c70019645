package com.privevan.axis;

/**
 * Fourth calculator step: the type of course, stored under Graduation.
 */
public class CalcFour extends CalcChoice {
    public static final String Graduation = "gradKey";

    public CalcFour() {
        super(R.string.type_question, R.array.course_types, Graduation, CalcThree.class, CalcFive.class);
    }
}
