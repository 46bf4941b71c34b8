/*
 * Defines a read-only table of named int constants, all inside the static nested class string of
 * the final class R2, so callers write R2.string.<name>. Each field is public static final with a
 * literal initializer, which makes it a compile-time constant: javac copies the number into every
 * class that reads it, and the field may serve as a switch case label or an annotation element
 * value. Fields are declared in ASCII order of their names, and the values start at 0x3d56 and
 * rise by exactly one per field, so no two fields share a value. There is no state, no method and
 * no call order to keep; a changed value reaches other classes only once they are recompiled.
 */
package com.sytenia.smarthome;

/**
 * Declared final, so no subclass can add to or hide these constants. It has no instance members,
 * so callers never need an instance and reach everything through the nested class.
 */
public final class R2 {
	/**
	 * Static, so its fields are read without any R2 instance. Java is case-sensitive, so callers
	 * must spell the lowercase class name exactly as declared. The class holds only constants, and
	 * their declaration order decides the values: each field is one more than the field above it.
	 */
	public static final class string {
		/**
		 * The first field takes 0x3d56, which is 15702 in decimal. Every later field equals 0x3d56
		 * plus its position counted from zero. For example, the fifth field,
		 * ali_sdk_openaccount_icon_taobao, is 0x3d56 + 4 = 0x3d5a.
		 */
		public static final int ali_sdk_openaccount_icon_qr_scan=0x3d56;
		public static final int ali_sdk_openaccount_icon_qr_text=0x3d57;
		public static final int ali_sdk_openaccount_icon_refresh_check_code=0x3d58;
		public static final int ali_sdk_openaccount_icon_sms_code=0x3d59;
		public static final int ali_sdk_openaccount_icon_taobao=0x3d5a;
		public static final int ali_sdk_openaccount_icon_user=0x3d5b;
		public static final int ali_sdk_openaccount_icon_weibo=0x3d5c;
		public static final int ali_sdk_openaccount_icon_weixin=0x3d5d;
		/**
		 * Sorts after every icon_ name because, after the shared ali_sdk_openaccount_ prefix, 'l'
		 * comes after 'i'. It therefore takes 0x3d5e, the value right after the last icon_ field
		 * at 0x3d5d.
		 */
		public static final int ali_sdk_openaccount_login_icon_qr_password=0x3d5e;
		public static final int ali_sdk_openaccount_ssl_error_info=0x3d5f;
		public static final int ali_sdk_openaccount_ssl_error_title=0x3d60;
		/**
		 * The text_ names follow the two ssl_ names because 's' sorts before 't'. They run without
		 * a gap from 0x3d61 up to 0x3da4.
		 */
		public static final int ali_sdk_openaccount_text_account_device=0x3d61;
		public static final int ali_sdk_openaccount_text_account_nonexist=0x3d62;
		public static final int ali_sdk_openaccount_text_account_security_info=0x3d63;
		public static final int ali_sdk_openaccount_text_account_security_title=0x3d64;
		public static final int ali_sdk_openaccount_text_agree=0x3d65;
		public static final int ali_sdk_openaccount_text_alipay=0x3d66;
		public static final int ali_sdk_openaccount_text_already_register=0x3d67;
		public static final int ali_sdk_openaccount_text_change_mobile=0x3d68;
		/**
		 * check_code (0x3d69) sorts ahead of checkcode (0x3d6a) because '_' (0x5F) is below 'c'
		 * (0x63) in ASCII. The underscore alone decides their order.
		 */
		public static final int ali_sdk_openaccount_text_check_code=0x3d69;
		public static final int ali_sdk_openaccount_text_checkcode=0x3d6a;
		public static final int ali_sdk_openaccount_text_checkmail=0x3d6b;
		public static final int ali_sdk_openaccount_text_confirm=0x3d6c;
		public static final int ali_sdk_openaccount_text_confirm_login=0x3d6d;
		public static final int ali_sdk_openaccount_text_confirm_pwd=0x3d6e;
		public static final int ali_sdk_openaccount_text_confirm_register=0x3d6f;
		public static final int ali_sdk_openaccount_text_count_down=0x3d70;
		public static final int ali_sdk_openaccount_text_delete=0x3d71;
		public static final int ali_sdk_openaccount_text_device_current=0x3d72;
		public static final int ali_sdk_openaccount_text_device_logintime=0x3d73;
		public static final int ali_sdk_openaccount_text_device_name=0x3d74;
		public static final int ali_sdk_openaccount_text_device_not_del_current=0x3d75;
		public static final int ali_sdk_openaccount_text_email_register=0x3d76;
		public static final int ali_sdk_openaccount_text_email_reset_password=0x3d77;
		public static final int ali_sdk_openaccount_text_enter_check_code=0x3d78;
		public static final int ali_sdk_openaccount_text_enter_mobile=0x3d79;
		public static final int ali_sdk_openaccount_text_exit=0x3d7a;
		public static final int ali_sdk_openaccount_text_exit_register=0x3d7b;
		public static final int ali_sdk_openaccount_text_find_password=0x3d7c;
		public static final int ali_sdk_openaccount_text_forget_password=0x3d7d;
		public static final int ali_sdk_openaccount_text_free_register=0x3d7e;
		public static final int ali_sdk_openaccount_text_login=0x3d7f;
		/**
		 * loginId sorts before login_password because uppercase 'I' (0x49) is below '_' (0x5F). So
		 * loginId takes 0x3d80 and login_password 0x3d81, even though a case-insensitive order
		 * would swap them.
		 */
		public static final int ali_sdk_openaccount_text_loginId=0x3d80;
		public static final int ali_sdk_openaccount_text_login_password=0x3d81;
		public static final int ali_sdk_openaccount_text_mail=0x3d82;
		public static final int ali_sdk_openaccount_text_mobile_country_code_subfix=0x3d83;
		public static final int ali_sdk_openaccount_text_mobile_country_default_code=0x3d84;
		public static final int ali_sdk_openaccount_text_mobile_country_search_hint=0x3d85;
		public static final int ali_sdk_openaccount_text_mobile_country_title=0x3d86;
		/**
		 * new_password and new_pwd differ first at 'a' versus 'w', so new_password gets the lower
		 * value, 0x3d87.
		 */
		public static final int ali_sdk_openaccount_text_new_password=0x3d87;
		public static final int ali_sdk_openaccount_text_new_pwd=0x3d88;
		public static final int ali_sdk_openaccount_text_next_step=0x3d89;
		public static final int ali_sdk_openaccount_text_no_password_login=0x3d8a;
		public static final int ali_sdk_openaccount_text_not_register=0x3d8b;
		public static final int ali_sdk_openaccount_text_other_plateform_login=0x3d8c;
		public static final int ali_sdk_openaccount_text_password=0x3d8d;
		public static final int ali_sdk_openaccount_text_protocol=0x3d8e;
		public static final int ali_sdk_openaccount_text_qq=0x3d8f;
		public static final int ali_sdk_openaccount_text_qr_login_title_bar=0x3d90;
		public static final int ali_sdk_openaccount_text_register=0x3d91;
		public static final int ali_sdk_openaccount_text_register_confirm=0x3d92;
		public static final int ali_sdk_openaccount_text_register_hot_regions=0x3d93;
		public static final int ali_sdk_openaccount_text_register_password_rule=0x3d94;
		public static final int ali_sdk_openaccount_text_reset_password=0x3d95;
		public static final int ali_sdk_openaccount_text_reset_password_rule=0x3d96;
		public static final int ali_sdk_openaccount_text_send_sms_code=0x3d97;
		public static final int ali_sdk_openaccount_text_sendmail=0x3d98;
		public static final int ali_sdk_openaccount_text_set_account_info=0x3d99;
		/**
		 * Same pattern as new_password and new_pwd: set_password (0x3d9a) comes just before
		 * set_pwd (0x3d9b).
		 */
		public static final int ali_sdk_openaccount_text_set_password=0x3d9a;
		public static final int ali_sdk_openaccount_text_set_pwd=0x3d9b;
		public static final int ali_sdk_openaccount_text_sms_code=0x3d9c;
		public static final int ali_sdk_openaccount_text_sms_login=0x3d9d;
		public static final int ali_sdk_openaccount_text_sms_register=0x3d9e;
		public static final int ali_sdk_openaccount_text_taobao=0x3d9f;
		public static final int ali_sdk_openaccount_text_username=0x3da0;
		public static final int ali_sdk_openaccount_text_weibo=0x3da1;
		public static final int ali_sdk_openaccount_text_weixin=0x3da2;
		public static final int ali_sdk_openaccount_text_whether_to_login=0x3da3;
		public static final int ali_sdk_openaccount_text_whether_to_register=0x3da4;
		/**
		 * The prefix changes from ali_sdk_ to alisdk_ here. "ali_" sorts before "alis" because '_'
		 * (0x5F) is below 's' (0x73), so every ali_sdk_ field holds a lower value than every
		 * alisdk_ field: the last ali_sdk_ field is 0x3da4 and this one is 0x3da5. Each numbered
		 * message block lists action, message, name and type in that alphabetical order on
		 * consecutive values, so block 10000 spans 0x3da5 through 0x3da8.
		 */
		public static final int alisdk_openaccount_message_10000_action=0x3da5;
		public static final int alisdk_openaccount_message_10000_message=0x3da6;
		public static final int alisdk_openaccount_message_10000_name=0x3da7;
		public static final int alisdk_openaccount_message_10000_type=0x3da8;
		/**
		 * Block 10002 starts at 0x3da9, four above block 10000, because the block before it holds
		 * four fields.
		 */
		public static final int alisdk_openaccount_message_10002_action=0x3da9;
		public static final int alisdk_openaccount_message_10002_message=0x3daa;
		public static final int alisdk_openaccount_message_10002_name=0x3dab;
		public static final int alisdk_openaccount_message_10002_type=0x3dac;
		public static final int alisdk_openaccount_message_10003_action=0x3dad;
		public static final int alisdk_openaccount_message_10003_message=0x3dae;
		public static final int alisdk_openaccount_message_10003_name=0x3daf;
		public static final int alisdk_openaccount_message_10003_type=0x3db0;
		public static final int alisdk_openaccount_message_10004_action=0x3db1;
		public static final int alisdk_openaccount_message_10004_message=0x3db2;
		public static final int alisdk_openaccount_message_10004_name=0x3db3;
		public static final int alisdk_openaccount_message_10004_type=0x3db4;
		public static final int alisdk_openaccount_message_10010_action=0x3db5;
		public static final int alisdk_openaccount_message_10010_message=0x3db6;
		public static final int alisdk_openaccount_message_10010_name=0x3db7;
		public static final int alisdk_openaccount_message_10010_type=0x3db8;
		public static final int alisdk_openaccount_message_10011_action=0x3db9;
		public static final int alisdk_openaccount_message_10011_message=0x3dba;
		public static final int alisdk_openaccount_message_10011_name=0x3dbb;
		public static final int alisdk_openaccount_message_10011_type=0x3dbc;
		public static final int alisdk_openaccount_message_10012_action=0x3dbd;
		public static final int alisdk_openaccount_message_10012_message=0x3dbe;
		public static final int alisdk_openaccount_message_10012_name=0x3dbf;
		public static final int alisdk_openaccount_message_10012_type=0x3dc0;
		public static final int alisdk_openaccount_message_10013_action=0x3dc1;
		public static final int alisdk_openaccount_message_10013_message=0x3dc2;
		public static final int alisdk_openaccount_message_10013_name=0x3dc3;
		public static final int alisdk_openaccount_message_10013_type=0x3dc4;
		public static final int alisdk_openaccount_message_10014_action=0x3dc5;
		public static final int alisdk_openaccount_message_10014_message=0x3dc6;
		public static final int alisdk_openaccount_message_10014_name=0x3dc7;
		public static final int alisdk_openaccount_message_10014_type=0x3dc8;
		/**
		 * Block 10016 has three fields, action, message and type, with no name field. It uses only
		 * 0x3dc9 through 0x3dcb, so block 10017 begins at 0x3dcc and not at 0x3dcd.
		 */
		public static final int alisdk_openaccount_message_10016_action=0x3dc9;
		public static final int alisdk_openaccount_message_10016_message=0x3dca;
		public static final int alisdk_openaccount_message_10016_type=0x3dcb;
		/**
		 * From here the four-field blocks sit one value lower than they would if block 10016 held
		 * four fields. Block 10017 spans 0x3dcc through 0x3dcf.
		 */
		public static final int alisdk_openaccount_message_10017_action=0x3dcc;
		public static final int alisdk_openaccount_message_10017_message=0x3dcd;
		public static final int alisdk_openaccount_message_10017_name=0x3dce;
		public static final int alisdk_openaccount_message_10017_type=0x3dcf;
		public static final int alisdk_openaccount_message_10018_action=0x3dd0;
		public static final int alisdk_openaccount_message_10018_message=0x3dd1;
		public static final int alisdk_openaccount_message_10018_name=0x3dd2;
		public static final int alisdk_openaccount_message_10018_type=0x3dd3;
		public static final int alisdk_openaccount_message_10019_action=0x3dd4;
		public static final int alisdk_openaccount_message_10019_message=0x3dd5;
		public static final int alisdk_openaccount_message_10019_name=0x3dd6;
		public static final int alisdk_openaccount_message_10019_type=0x3dd7;
		public static final int alisdk_openaccount_message_10020_action=0x3dd8;
		public static final int alisdk_openaccount_message_10020_message=0x3dd9;
		public static final int alisdk_openaccount_message_10020_name=0x3dda;
		public static final int alisdk_openaccount_message_10020_type=0x3ddb;
		public static final int alisdk_openaccount_message_10022_action=0x3ddc;
		public static final int alisdk_openaccount_message_10022_message=0x3ddd;
		public static final int alisdk_openaccount_message_10022_name=0x3dde;
		public static final int alisdk_openaccount_message_10022_type=0x3ddf;
		public static final int alisdk_openaccount_message_10023_action=0x3de0;
		public static final int alisdk_openaccount_message_10023_message=0x3de1;
		public static final int alisdk_openaccount_message_10023_name=0x3de2;
		public static final int alisdk_openaccount_message_10023_type=0x3de3;
		public static final int alisdk_openaccount_message_10024_action=0x3de4;
		public static final int alisdk_openaccount_message_10024_message=0x3de5;
		public static final int alisdk_openaccount_message_10024_name=0x3de6;
		public static final int alisdk_openaccount_message_10024_type=0x3de7;
		public static final int alisdk_openaccount_message_10025_action=0x3de8;
		public static final int alisdk_openaccount_message_10025_message=0x3de9;
		public static final int alisdk_openaccount_message_10025_name=0x3dea;
		public static final int alisdk_openaccount_message_10025_type=0x3deb;
		public static final int alisdk_openaccount_message_10026_action=0x3dec;
		public static final int alisdk_openaccount_message_10026_message=0x3ded;
		public static final int alisdk_openaccount_message_10026_name=0x3dee;
		public static final int alisdk_openaccount_message_10026_type=0x3def;
		/**
		 * Block 10040 follows block 10026 because the names are compared character by character:
		 * at the fourth digit, '4' is above '2'.
		 */
		public static final int alisdk_openaccount_message_10040_action=0x3df0;
		public static final int alisdk_openaccount_message_10040_message=0x3df1;
		public static final int alisdk_openaccount_message_10040_name=0x3df2;
		public static final int alisdk_openaccount_message_10040_type=0x3df3;
		public static final int alisdk_openaccount_message_10041_action=0x3df4;
		public static final int alisdk_openaccount_message_10041_message=0x3df5;
		public static final int alisdk_openaccount_message_10041_name=0x3df6;
		public static final int alisdk_openaccount_message_10041_type=0x3df7;
		/**
		 * Block 100 sorts after block 10041 and before block 10100, so the names are ordered as
		 * text and not as numbers. At the fourth character '_' (0x5F) is above '4' (0x34), which
		 * places message_100_ after message_10041_. Block 100 spans 0x3df8 through 0x3dfb.
		 */
		public static final int alisdk_openaccount_message_100_action=0x3df8;
		public static final int alisdk_openaccount_message_100_message=0x3df9;
		public static final int alisdk_openaccount_message_100_name=0x3dfa;
		public static final int alisdk_openaccount_message_100_type=0x3dfb;
		/**
		 * message_10100_ follows message_100_ because the third characters are '1' and '0'. The
		 * block takes 0x3dfc through 0x3dff.
		 */
		public static final int alisdk_openaccount_message_10100_action=0x3dfc;
		public static final int alisdk_openaccount_message_10100_message=0x3dfd;
		public static final int alisdk_openaccount_message_10100_name=0x3dfe;
		public static final int alisdk_openaccount_message_10100_type=0x3dff;
		/**
		 * Values cross from 0x3dff to 0x3e00 here with no skip; a change in the second hex digit
		 * has no effect on the one-per-field step.
		 */
		public static final int alisdk_openaccount_message_10101_action=0x3e00;
		public static final int alisdk_openaccount_message_10101_message=0x3e01;
		public static final int alisdk_openaccount_message_10101_name=0x3e02;
		public static final int alisdk_openaccount_message_10101_type=0x3e03;
		public static final int alisdk_openaccount_message_10102_action=0x3e04;
		public static final int alisdk_openaccount_message_10102_message=0x3e05;
		public static final int alisdk_openaccount_message_10102_name=0x3e06;
		public static final int alisdk_openaccount_message_10102_type=0x3e07;
		public static final int alisdk_openaccount_message_10103_action=0x3e08;
		public static final int alisdk_openaccount_message_10103_message=0x3e09;
		public static final int alisdk_openaccount_message_10103_name=0x3e0a;
		public static final int alisdk_openaccount_message_10103_type=0x3e0b;
		/**
		 * message_10_ follows every five-digit 101xx block because at the third character '_' is
		 * above '1'. Its four fields take 0x3e0c through 0x3e0f.
		 */
		public static final int alisdk_openaccount_message_10_action=0x3e0c;
		public static final int alisdk_openaccount_message_10_message=0x3e0d;
		public static final int alisdk_openaccount_message_10_name=0x3e0e;
		public static final int alisdk_openaccount_message_10_type=0x3e0f;
		public static final int alisdk_openaccount_message_11_action=0x3e10;
		public static final int alisdk_openaccount_message_11_message=0x3e11;
		public static final int alisdk_openaccount_message_11_name=0x3e12;
		public static final int alisdk_openaccount_message_11_type=0x3e13;
		public static final int alisdk_openaccount_message_12_action=0x3e14;
		public static final int alisdk_openaccount_message_12_message=0x3e15;
		public static final int alisdk_openaccount_message_12_name=0x3e16;
		public static final int alisdk_openaccount_message_12_type=0x3e17;
		public static final int alisdk_openaccount_message_14_action=0x3e18;
		public static final int alisdk_openaccount_message_14_message=0x3e19;
		public static final int alisdk_openaccount_message_14_name=0x3e1a;
		public static final int alisdk_openaccount_message_14_type=0x3e1b;
		public static final int alisdk_openaccount_message_17_action=0x3e1c;
		public static final int alisdk_openaccount_message_17_message=0x3e1d;
		public static final int alisdk_openaccount_message_17_name=0x3e1e;
		public static final int alisdk_openaccount_message_17_type=0x3e1f;
		public static final int alisdk_openaccount_message_18_action=0x3e20;
		public static final int alisdk_openaccount_message_18_message=0x3e21;
		public static final int alisdk_openaccount_message_18_name=0x3e22;
		public static final int alisdk_openaccount_message_18_type=0x3e23;
		/**
		 * Block 26107 follows block 18 because the first digits differ, '2' against '1'. Block 561
		 * then follows it because '5' is above '2'.
		 */
		public static final int alisdk_openaccount_message_26107_action=0x3e24;
		public static final int alisdk_openaccount_message_26107_message=0x3e25;
		public static final int alisdk_openaccount_message_26107_name=0x3e26;
		public static final int alisdk_openaccount_message_26107_type=0x3e27;
		public static final int alisdk_openaccount_message_561_action=0x3e28;
		public static final int alisdk_openaccount_message_561_message=0x3e29;
		public static final int alisdk_openaccount_message_561_name=0x3e2a;
		public static final int alisdk_openaccount_message_561_type=0x3e2b;
		public static final int alisdk_openaccount_message_562_action=0x3e2c;
		public static final int alisdk_openaccount_message_562_message=0x3e2d;
		public static final int alisdk_openaccount_message_562_name=0x3e2e;
		public static final int alisdk_openaccount_message_562_type=0x3e2f;
		/**
		 * Blocks 701 through 705 each have three fields and no name field. Together they take 15
		 * values, 0x3e30 through 0x3e3e, so block 951 starts at 0x3e3f.
		 */
		public static final int alisdk_openaccount_message_701_action=0x3e30;
		public static final int alisdk_openaccount_message_701_message=0x3e31;
		public static final int alisdk_openaccount_message_701_type=0x3e32;
		public static final int alisdk_openaccount_message_702_action=0x3e33;
		public static final int alisdk_openaccount_message_702_message=0x3e34;
		public static final int alisdk_openaccount_message_702_type=0x3e35;
		public static final int alisdk_openaccount_message_703_action=0x3e36;
		public static final int alisdk_openaccount_message_703_message=0x3e37;
		public static final int alisdk_openaccount_message_703_type=0x3e38;
		public static final int alisdk_openaccount_message_704_action=0x3e39;
		public static final int alisdk_openaccount_message_704_message=0x3e3a;
		public static final int alisdk_openaccount_message_704_type=0x3e3b;
		public static final int alisdk_openaccount_message_705_action=0x3e3c;
		public static final int alisdk_openaccount_message_705_message=0x3e3d;
		public static final int alisdk_openaccount_message_705_type=0x3e3e;
		/**
		 * Block 951 returns to four fields, 0x3e3f through 0x3e42, and block 952 takes the next
		 * four, 0x3e43 through 0x3e46.
		 */
		public static final int alisdk_openaccount_message_951_action=0x3e3f;
		public static final int alisdk_openaccount_message_951_message=0x3e40;
		public static final int alisdk_openaccount_message_951_name=0x3e41;
		public static final int alisdk_openaccount_message_951_type=0x3e42;
		public static final int alisdk_openaccount_message_952_action=0x3e43;
		public static final int alisdk_openaccount_message_952_message=0x3e44;
		public static final int alisdk_openaccount_message_952_name=0x3e45;
		public static final int alisdk_openaccount_message_952_type=0x3e46;
		/**
		 * message_default_action sorts after all the numbered blocks because the digits 0x30–0x39
		 * are below lowercase letters. It is a single field at 0x3e47, with no message, name or
		 * type field alongside it.
		 */
		public static final int alisdk_openaccount_message_default_action=0x3e47;
		/**
		 * all_ names follow every alisdk_ name because at the third character 'l' is above 'i'.
		 * all_dev (0x3e48) comes before all_dev_shared (0x3e49) because a name that is a prefix of
		 * another sorts first.
		 */
		public static final int all_dev=0x3e48;
		public static final int all_dev_shared=0x3e49;
		public static final int all_election=0x3e4a;
		public static final int all_media=0x3e4b;
		public static final int all_parts_are_working_properly=0x3e4c;
		public static final int all_type=0x3e4d;
		public static final int all_video=0x3e4e;
		/**
		 * aloadview2_ names come after all_ names because 'o' is above 'l'. The 2 inside the name
		 * is compared as the character '2', not as a number.
		 */
		public static final int aloadview2_clickreload=0x3e4f;
		public static final int aloadview2_loading=0x3e50;
		public static final int aloadview2_loadingerror=0x3e51;
		public static final int alog_system=0x3e52;
		public static final int alog_title=0x3e53;
		/**
		 * already_ follows alog_ because at the third character 'r' is above 'o'. Its value 0x3e54
		 * is one above alog_title.
		 */
		public static final int already_add_dev=0x3e54;
		public static final int already_open=0x3e55;
		public static final int anomalous_event=0x3e56;
		public static final int anti_prizing_alarm=0x3e57;
		/**
		 * ap_mode comes after anti_prizing_alarm ('p' above 'n'). The api_client_demo_ names come
		 * after both ap_mode names because "ap_" sorts before "api": '_' is below 'i'.
		 */
		public static final int ap_mode=0x3e58;
		public static final int ap_mode_ssid=0x3e59;
		public static final int api_client_demo_api_verion_default=0x3e5a;
		public static final int api_client_demo_api_verion_hint=0x3e5b;
		public static final int api_client_demo_error_empty_api_version=0x3e5c;
		public static final int api_client_demo_error_empty_path=0x3e5d;
		public static final int api_client_demo_error_invalid_json_format=0x3e5e;
		public static final int api_client_demo_host_hint=0x3e5f;
		public static final int api_client_demo_menu=0x3e60;
		public static final int api_client_demo_params_hint=0x3e61;
		public static final int api_client_demo_params_text=0x3e62;
		public static final int api_client_demo_path_hint=0x3e63;
		public static final int api_client_demo_result_copy_button=0x3e64;
		public static final int api_client_demo_result_copy_done=0x3e65;
		public static final int api_client_demo_result_title=0x3e66;
		public static final int api_client_demo_scheme_hint=0x3e67;
		public static final int api_client_demo_scheme_http_hint=0x3e68;
		public static final int api_client_demo_scheme_https_hint=0x3e69;
		public static final int api_client_demo_test_button=0x3e6a;
		public static final int api_client_demo_title=0x3e6b;
		/**
		 * appId sorts before app_back because uppercase 'I' (0x49) is below '_' (0x5F). It
		 * therefore takes 0x3e6c, ahead of every app_ field.
		 */
		public static final int appId=0x3e6c;
		public static final int app_back=0x3e6d;
		public static final int app_cancel=0x3e6e;
		public static final int app_continue=0x3e6f;
		public static final int app_delete=0x3e70;
		public static final int app_edit=0x3e71;
		public static final int app_edition=0x3e72;
		public static final int app_experience=0x3e73;
		public static final int app_experience_debug=0x3e74;
		public static final int app_experience_enterprise=0x3e75;
		public static final int app_experience_timeout=0x3e76;
		public static final int app_find=0x3e77;
		public static final int app_finish=0x3e78;
		public static final int app_guide_comment_content=0x3e79;
		public static final int app_guide_comment_ok=0x3e7a;
		public static final int app_guide_comment_title=0x3e7b;
		public static final int app_guide_feedback_content=0x3e7c;
		public static final int app_guide_feedback_ok=0x3e7d;
		public static final int app_guide_feedback_title=0x3e7e;
		public static final int app_guide_problem_content=0x3e7f;
		/**
		 * satis_bad sorts before satis_content because 'b' is below 'c'. satis_ok and satis_title
		 * follow in the same letter-by-letter order.
		 */
		public static final int app_guide_satis_bad=0x3e80;
		public static final int app_guide_satis_content=0x3e81;
		public static final int app_guide_satis_ok=0x3e82;
		public static final int app_guide_satis_title=0x3e83;
		public static final int app_icon_desc=0x3e84;
		public static final int app_name=0x3e85;
		/**
		 * app_name_base takes 0x3e86, directly after app_name at 0x3e85, because app_name is a
		 * prefix of it.
		 */
		public static final int app_name_base=0x3e86;
		public static final int app_nextstep=0x3e87;
		public static final int app_ok=0x3e88;
		public static final int app_prevstep=0x3e89;
		public static final int app_save=0x3e8a;
		public static final int app_scheme=0x3e8b;
		public static final int app_send=0x3e8c;
		public static final int app_set=0x3e8d;
		public static final int app_share=0x3e8e;
		public static final int app_tip=0x3e8f;
		/**
		 * appbar_ follows app_tip because 'b' (0x62) is above '_' (0x5F), so this field takes
		 * 0x3e90, right after the last app_ field at 0x3e8f.
		 */
		public static final int appbar_scrolling_view_behavior=0x3e90;
		public static final int applet_seccode_fail_tip=0x3e91;
		public static final int applet_seccode_tip=0x3e92;
		public static final int applet_secimg_change=0x3e93;
		public static final int applet_secimg_title=0x3e94;
		public static final int application_scenarios=0x3e95;
		/**
		 * at_ names follow ap-prefixed names ('t' above 'p'), and auth (0x3e98) follows
		 * at_login_sns because 'u' is above 't'.
		 */
		public static final int at_last_one=0x3e96;
		public static final int at_login_sns=0x3e97;
		public static final int auth=0x3e98;
		/**
		 * auto_ follows auth because at the fourth character 'o' is above 'h'. The auto_close
		 * names take 0x3e99 through 0x3e9b.
		 */
		public static final int auto_close=0x3e99;
		public static final int auto_close_setting_failed=0x3e9a;
		public static final int auto_close_time=0x3e9b;
		public static final int auto_discover_device=0x3e9c;
		/**
		 * auto_test_UserScene_Btn_photo is the first auto_test_ field because uppercase 'U' (0x55)
		 * is below every lowercase letter. It takes 0x3e9d, and auto_test_add_device follows at
		 * 0x3e9e.
		 */
		public static final int auto_test_UserScene_Btn_photo=0x3e9d;
		public static final int auto_test_add_device=0x3e9e;
		public static final int auto_test_add_link=0x3e9f;
		public static final int auto_test_add_schedule=0x3ea0;
		public static final int auto_test_add_smart_task=0x3ea1;
		public static final int auto_test_auto_left_delete=0x3ea2;
		public static final int auto_test_choose_link_device=0x3ea3;
		public static final int auto_test_date_schedule_repeat=0x3ea4;
		public static final int auto_test_details_group_cancel=0x3ea5;
		public static final int auto_test_details_group_confirm=0x3ea6;
		public static final int auto_test_details_group_input=0x3ea7;
		public static final int auto_test_details_group_save=0x3ea8;
		public static final int auto_test_details_list=0x3ea9;
		public static final int auto_test_details_thrid_list=0x3eaa;
		public static final int auto_test_device_list=0x3eab;
		public static final int auto_test_device_switch_info=0x3eac;
		public static final int auto_test_dialog_button_list_item=0x3ead;
		public static final int auto_test_dialog_cancel=0x3eae;
		public static final int auto_test_dialog_confirm=0x3eaf;
		public static final int auto_test_dialog_delete=0x3eb0;
		public static final int auto_test_dialog_edit=0x3eb1;
		public static final int auto_test_dialog_list=0x3eb2;
		public static final int auto_test_dialog_modify=0x3eb3;
		public static final int auto_test_dialog_smart_colour=0x3eb4;
		public static final int auto_test_dialog_smart_icon=0x3eb5;
		public static final int auto_test_dialog_smart_picture=0x3eb6;
		public static final int auto_test_dialog_switch_list_item=0x3eb7;
		public static final int auto_test_dialog_viewpager_add=0x3eb8;
		public static final int auto_test_dialog_viewpager_del=0x3eb9;
		public static final int auto_test_dialog_viewpager_progress=0x3eba;
		public static final int auto_test_dialog_viewpager_sb_list_item=0x3ebb;
		public static final int auto_test_dialog_viewpager_sb_progress=0x3ebc;
		/**
		 * auto_test_dismiss_group follows all auto_test_dialog_ names because after "di" the
		 * letter 's' is above 'a'. auto_test_dp_choose then follows at 0x3ebe because 'p' is above
		 * 'i'.
		 */
		public static final int auto_test_dismiss_group=0x3ebd;
		public static final int auto_test_dp_choose=0x3ebe;
		public static final int auto_test_edit_muti_link_name=0x3ebf;
		public static final int auto_test_link_dev_list=0x3ec0;
		public static final int auto_test_link_dp_list=0x3ec1;
		public static final int auto_test_linked_device=0x3ec2;
		public static final int auto_test_location_room=0x3ec3;
		public static final int auto_test_location_save=0x3ec4;
		public static final int auto_test_menu_save=0x3ec5;
		public static final int auto_test_open_link=0x3ec6;
		public static final int auto_test_page_tab=0x3ec7;
		public static final int auto_test_remark=0x3ec8;
		public static final int auto_test_remove_dev=0x3ec9;
		public static final int auto_test_reset_dev=0x3eca;
		public static final int auto_test_save=0x3ecb;
		/**
		 * auto_test_scene_name comes before the schedule_ names because at the third letter 'e' is
		 * below 'h'. The schedule_ fields that follow run on consecutive values up to the end of
		 * the table.
		 */
		public static final int auto_test_scene_name=0x3ecc;
		public static final int auto_test_schedule_change=0x3ecd;
		public static final int auto_test_schedule_choose=0x3ece;
		public static final int auto_test_schedule_close=0x3ecf;
		/**
		 * The last field is 0x3ed0, which is 16080 in decimal. The range 0x3d56 through 0x3ed0
		 * spans 0x17a = 378 steps, so the 379 fields hold every value in that range exactly once.
		 * A field inserted by name order under the same scheme would raise every later value by
		 * one, and classes compiled against the old table would keep the old numbers until they
		 * are rebuilt.
		 */
		public static final int auto_test_schedule_hour=0x3ed0;
	}
}
