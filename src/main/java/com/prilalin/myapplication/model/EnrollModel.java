/*
 * Serializable holder of three lists (medals, projects and districts), each starting empty so the
 * getters return a non-null list until a setter replaces it. The setters store the given reference
 * as is, null included, and the getters return the live lists.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnrollModel implements Serializable {

    List<MedalModel> medals = new ArrayList<>();
    List<ProjectModel> projects = new ArrayList<>();
    List<EnrollDistrictModel> districts = new ArrayList<>();

    public List<MedalModel> getMedals() {
        return medals;
    }

    public void setMedals(List<MedalModel> medals) {
        this.medals = medals;
    }

    public List<ProjectModel> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectModel> projects) {
        this.projects = projects;
    }

    public List<EnrollDistrictModel> getDistricts() {
        return districts;
    }

    public void setDistricts(List<EnrollDistrictModel> districts) {
        this.districts = districts;
    }
}
