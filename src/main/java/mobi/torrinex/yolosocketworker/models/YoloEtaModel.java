package mobi.torrinex.yolosocketworker.models;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

/**
 * Distance in kilometres and time in minutes, e.g. {"distance": 2.4, "time": 7.0}.
 */
public class YoloEtaModel extends YoloSocketBaseModel {

    private double distance;
    private double time;

    public YoloEtaModel(double distance, double time) {
        this.distance = distance;
        this.time = time;
    }
}
