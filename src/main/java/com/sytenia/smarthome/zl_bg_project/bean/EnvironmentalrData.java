/*
 * Mutable holder for the integer readings iTVOC, iPM25 and iCO2. All three stay zero unless set
 * through the three-argument constructor or the public fields.
 */
package com.sytenia.smarthome.zl_bg_project.bean;

public class EnvironmentalrData {
    public int iTVOC = 0;
    public int iPM25 = 0;
    public int iCO2 = 0;

    public EnvironmentalrData() {
    }

    public EnvironmentalrData(int iTVOC, int iPM25, int iCO2) {
        this.iTVOC = iTVOC;
        this.iPM25 = iPM25;
        this.iCO2 = iCO2;
    }

    @Override
    public String toString() {
        return "EnvironmentalrData{" +
                "iTVOC=" + iTVOC +
                ", iPM25=" + iPM25 +
                ", iCO2=" + iCO2 +
                '}';
    }
}
