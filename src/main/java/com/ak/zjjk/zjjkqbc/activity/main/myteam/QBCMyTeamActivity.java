package com.ak.zjjk.zjjkqbc.activity.main.myteam;

//SKELETON
public class QBCMyTeamActivity {
}
