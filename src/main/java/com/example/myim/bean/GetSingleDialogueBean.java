package com.example.myim.bean;

/**
 * Answer of im/dialogue/create: the dialogue that was created (or found) for the members.
 */
public class GetSingleDialogueBean {
    private String dialogueId;
    private String name;
    private String scene;

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
