/*
 * Mutable holder for one scene's fields, set and read through plain accessors with no checks.
 * sceneenable is a boxed Boolean and starts null, unlike localscene, which is primitive and starts
 * false; unboxing a null getSceneenable result into boolean throws NullPointerException.
 */
package com.belderix.sytenia.aep.utils;

public class SceneBean {
    private String scenesid;
    private int scenestatus;
    private Boolean sceneenable;
    private String scenename;
    private String scenedescription;
    private boolean localscene;
    private String sceneIcon;
    private int hasAuto;

    public SceneBean() {

    }

    /**
     * Sets only the name; scenesid, scenedescription, sceneIcon and sceneenable stay null,
     * scenestatus and hasAuto stay 0, localscene stays false.
     */
    public SceneBean(String scenename) {
        this.scenename = scenename;
    }

    public String getScenesid() {
        return scenesid;
    }

    public void setScenesid(String scenesid) {
        this.scenesid = scenesid;
    }

    public int getScenestatus() {
        return scenestatus;
    }

    public void setScenestatus(int scenestatus) {
        this.scenestatus = scenestatus;
    }

    public Boolean getSceneenable() {
        return sceneenable;
    }

    public void setSceneenable(Boolean sceneenable) {
        this.sceneenable = sceneenable;
    }

    public String getScenename() {
        return scenename;
    }

    public void setScenename(String scenename) {
        this.scenename = scenename;
    }

    public String getScenedescription() {
        return scenedescription;
    }

    public void setScenedescription(String scenedescription) {
        this.scenedescription = scenedescription;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, whereas getSceneenable keeps
     * get because its field is boxed.
     */
    public boolean isLocalscene() {
        return localscene;
    }

    public void setLocalscene(boolean localscene) {
        this.localscene = localscene;
    }

    public String getSceneIcon() {
        return sceneIcon;
    }

    public void setSceneIcon(String sceneIcon) {
        this.sceneIcon = sceneIcon;
    }

    public int getHasAuto() {
        return hasAuto;
    }

    public void setHasAuto(int hasAuto) {
        this.hasAuto = hasAuto;
    }
}
