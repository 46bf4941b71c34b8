/*
 * Login response: a code inherited from BaseBean plus a MessageBean holding the token pair, their
 * expiry values and a registration flag. Construct either empty and fill through setters, or pass
 * values through the constructors.
 */
package io.synevia.sdk.fog.mxchipfile;

public class LoginBean extends BaseBean {

    private MessageBean message;

    public LoginBean() {
    }

    public LoginBean(MessageBean message) {
        this.message = message;
    }

    /**
     * super(code) hands the code to BaseBean, so this is the only constructor here that sets it.
     */
    public LoginBean(int code, MessageBean message) {
        super(code);
        this.message = message;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * MessageBean is a non-static inner class, so each instance needs an enclosing LoginBean,
     * created as loginBean.new MessageBean().
     */
    public class MessageBean {
        public int getIs_register() {
            return is_register;
        }

        public void setIs_register(int is_register) {
            this.is_register = is_register;
        }

        private int is_register;
        private int token_expire_in;
        private int refresh_token_expire_in;
        private String token;
        private String refresh_token;

        public MessageBean() {
        }

        /**
         * The parameter order differs from the field order: the two expiry values come first, then
         * is_register, then the two tokens. Swapping arguments of the same type compiles silently.
         */
        public MessageBean(int token_expire_in, int refresh_token_expire_in, int is_register, String token, String refresh_token) {
            this.token_expire_in = token_expire_in;
            this.refresh_token_expire_in = refresh_token_expire_in;
            this.is_register = is_register;
            this.token = token;
            this.refresh_token = refresh_token;
        }

        public int getToken_expire_in() {
            return token_expire_in;
        }

        public void setToken_expire_in(int token_expire_in) {
            this.token_expire_in = token_expire_in;
        }

        public int getRefresh_token_expire_in() {
            return refresh_token_expire_in;
        }

        public void setRefresh_token_expire_in(int refresh_token_expire_in) {
            this.refresh_token_expire_in = refresh_token_expire_in;
        }

        /**
         * Getters return fields as stored: null for unset strings and 0 for unset ints.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }
}
