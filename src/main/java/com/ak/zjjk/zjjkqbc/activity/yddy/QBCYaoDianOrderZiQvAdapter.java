package com.ak.zjjk.zjjkqbc.activity.yddy;

//SKELETON
public class QBCYaoDianOrderZiQvAdapter {
}
