package com.example.myim.http.httpBean_qbc;

/**
 * Body holding one user id (QBCApiServer.serviceUseruserInfo).
 */
public class QBCAddDialogueUserBody {
    public String uid;
}
