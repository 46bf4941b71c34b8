/*
 * Serializable pair of question and answer strings, both public and possibly null, with a toString
 * that prints both.
 */
package com.smart.lock.entity;

import java.io.Serializable;

public class ProblemModel implements Serializable {
    public String question;
    public String answer;

    @Override
    public String toString() {
        return "ProblemModel{" +
                "question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
