package cn.com.oblenex.star.cloudtalk.general.cloud.server;

/**
 * Keys of the secured requests and the server's RSA public key (X.509, Base64).
 */
public class ServerConstants {
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCm0AGj7qe50tu5R8QJBsh+LtuJpL/gG1SQ9+2fig0ufjFRWdJIWsSzBylOz3UTB7sELG55qscKY78G2eviQzCp7VioOChvSk6DJIZuykgRKWyeVhrRqMs9zvd3CluLvO8QnUnaxnOcoH/5R/PdDjdB8woRNTFKi2HMEhdQCtz0OQIDAQAB";
    public static final String ACCOUNT_KEY = "account";
    public static final String PASSWORD_KEY = "password";
    public static final String EXTRA_KEY = "extra";
    public static final String ENCRYPTED_KEY = "authorize";
}
