package com.example.myim;

/**
 * EventBus events of the IM module.
 */
public class IMEvent {

    /**
     * Asks the home screen to log in to the audio/video service again (QBCHomeFragment waits
     * 10 s, then calls QBCThridInitBean.loginWyy()).
     */
    public static class UpdateloginWyy {
        public String account;
        public String pwd;

        public UpdateloginWyy(String account, String pwd) {
            this.account = account;
            this.pwd = pwd;
        }
    }
}
