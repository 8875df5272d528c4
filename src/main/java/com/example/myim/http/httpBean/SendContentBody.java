package com.example.myim.http.httpBean;

/**
 * Content of one chat message, sent as its JSON string (QBCMessageListBean.content).
 * text is what lists and text bubbles show ("[图片]", "[语音]" … for media); extendContent holds
 * the JSON of a quoted QBCMessageListBean.
 */
public class SendContentBody {
    public String text;
    public String title;
    public String content;
    public String appSence;
    public String dialogueId;
    public String coopId;
    public String fileName;
    public String filePath;
    public String localPath;
    public String remotePath;
    public String coverName;
    public String remoteCoverPath;
    public String duration;
    public String extendContent;
}
