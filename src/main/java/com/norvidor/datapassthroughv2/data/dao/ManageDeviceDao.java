/*
 * ORMLite DAO for ManageDevice rows with a String id. It adds an ordered full listing, a filter by
 * device type, and transactional helpers to delete one device or all of them. The two constructors
 * differ only in where the connection source comes from.
 */
package com.norvidor.datapassthroughv2.data.dao;

import com.norvidor.datapassthroughv2.data.DatabaseHelper;
import com.norvidor.datapassthroughv2.data.ManageDevice;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ManageDeviceDao extends BaseDaoImpl<ManageDevice, String>{
	public ManageDeviceDao(DatabaseHelper helper) throws SQLException {
        super(helper.getConnectionSource(), ManageDevice.class);
    }
	public ManageDeviceDao(ConnectionSource connectionSource,Class<ManageDevice> clazz) throws SQLException {
        super(connectionSource, clazz);
    }
	
	public List<ManageDevice> queryAllDevices() throws SQLException {
        QueryBuilder<ManageDevice, String> queryBuilder = queryBuilder();
        // Sorts ascending by the "order" column; the name must match a ManageDevice column, or
        // preparing the query fails.
        queryBuilder.orderBy("order", true);
        PreparedQuery<ManageDevice> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }
	
    public List<ManageDevice> getDeviceList(int devicetype) throws SQLException {
        QueryBuilder<ManageDevice, String> queryBuilder = queryBuilder();
        // Exact match on the "deviceType" column; a type with no rows yields an empty list.
        queryBuilder.where().eq("deviceType", devicetype);
        PreparedQuery<ManageDevice> preparedQuery = queryBuilder.prepare();
        return query(preparedQuery);
    }
    
	public void deleteDevice(final ManageDevice manageDevice) throws SQLException {
        // Any exception thrown inside call() rolls the transaction back and is rethrown as a
        // SQLException.
        TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Deletes by the device MAC, so the table's id column has to hold the MAC for the
                // row to be found.
                deleteById(manageDevice.getDeviceMac());
                return null;
            }
        });
	}
	public void clearTable() throws SQLException {
	       TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
	            @Override
	            public Void call() throws Exception {
	                // Loads every row first and then deletes each one through deleteDevice, which
	                // opens a nested transaction inside this one; an empty table does nothing.
	                List<ManageDevice> list = queryForAll();
	                for (ManageDevice manageDevice : list) {
	                	deleteDevice(manageDevice);
	                }
	                return null;
	            }
	        });
		}
}
