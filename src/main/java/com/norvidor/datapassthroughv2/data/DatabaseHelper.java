/*
 * ORMLite open helper for "auxair.db" version 1, which holds only the ManageDevice table. Creation
 * adds the table if it is absent. Any version change drops the table and rebuilds it, so stored
 * devices are lost.
 */
package com.norvidor.datapassthroughv2.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "auxair.db";
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource source) {
		 try {
			 TableUtils.createTableIfNotExists(source, ManageDevice.class);
		 } catch (SQLException e) {
			 e.printStackTrace();
		 }
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion,int newVersion) {
		 try {
			 // Uses the inherited connectionSource field instead of the source parameter, and
			 // ignores errors if the table is already gone.
			 TableUtils.dropTable(connectionSource, ManageDevice.class, true);
		 } catch (SQLException e) {
			 e.printStackTrace();
		 }
		 // Rebuilds the empty table; a failure here is only printed, not thrown to the caller.
		 onCreate(database, connectionSource);
	}

}
