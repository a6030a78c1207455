package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

/** What the quote screens show of any demand: its description, pictures and questions. */
public abstract class OrderQuoteBaseModel implements Serializable {

    public abstract String getProfile();

    public abstract void setProfile(String profile);

    public abstract List<String> getImages();

    public abstract void setImages(List<String> images);

    public abstract List<DemandQuestionModel> getDemandQuestionModelList();

    public abstract void setDemandQuestionModelList(List<DemandQuestionModel> demandQuestionModelList);
}
