/*
 * Whole curriculum: start and end date strings plus a list of ClassCurriculum entries.
 */
package com.melrenex.teacher.pojo;

import java.util.List;

public class CurriculumData {
    public String startDate;
    public String endDate;
    public List<ClassCurriculum> allcontent;
}
