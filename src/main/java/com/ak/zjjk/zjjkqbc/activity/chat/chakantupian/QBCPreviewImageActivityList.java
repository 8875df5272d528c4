package com.ak.zjjk.zjjkqbc.activity.chat.chakantupian;

//TODO-D
public class QBCPreviewImageActivityList {
}
