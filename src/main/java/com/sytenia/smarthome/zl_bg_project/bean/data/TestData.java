/*
 * Supplies fixed sample content for the app's list and detail screens: banner items,
 * empty-announcement placeholders, record cards, family member labels, popup menu entries, an
 * address, a space record, payment lines, customer rows and JSON request texts. Each getter builds
 * and returns a new object or list on every call and changes no fields. The loop-based getters
 * size their output by the length of imageUrls and read imageTo, titles and messages at the same
 * index. This keeps the banner, placeholder and record lists the same length.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.JxSDKInfo;
import com.belderix.sytenia.aep.living.page.ilopmain.FirstFragmentInfo;

import java.util.ArrayList;
import java.util.List;

public class TestData {

	/**
	 * Sets the iteration count for four getters. imageTo, titles and messages are read at the same
	 * index, so each must be at least as long as this array, or the loops throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] imageUrls = new String[]{
			"https://mmbiz.qpic.cn/mmbiz_jpg/PNr9K7tafw3nicBlicnru8ibb6ogHtz8To6llmqeodBc9yNBbvm28JkNwhF0nnibtia2La5DzOhodwqrnoysr4t4nVg/640?wx_fmt=jpeg",
	};
	private String[] titles = new String[]{"新生报到，示例智悦AI语音学习台灯来了"
			,};
	private String[] messages = new String[]{"示例智悦AI语音学习台灯，以灯之名，守护“睛”致，专为青少年护眼而设计..."
			,};

	/**
	 * Paired by index with imageUrls as the link target of each banner or record.
	 */
	private String[] imageTo = new String[]{"https://mp.weixin.qq.com/s/ba7s3rK71dXVmaG7vcVmVA"
			};



	/**
	 * Builds one BananData per image URL from an empty first argument, the URL and the imageTo
	 * entry at the same index. With the single URL here, the list has one item.
	 */
	public List<BananData> getListDate(){
		List<BananData> bananLists=new ArrayList<>();
		for (int i = 0; i < imageUrls.length; i++) {
			bananLists.add(new BananData("",imageUrls[i],imageTo[i]));
		}
		return bananLists;
	}

	/**
	 * Builds one drawable-based placeholder per image URL and uses no URL text, so its length
	 * always equals that of getListDate.
	 */
	public List<BananData> getNnouncementEmpty(){
		List<BananData> bananLists=new ArrayList<>();
		for (int i = 0; i < imageUrls.length; i++) {
			bananLists.add(new BananData(R.drawable.nnouncement_empty));
		}
		return bananLists;
	}

	/**
	 * Builds one record per index i from four parallel arrays: the image URL, link, title and
	 * message.
	 */
	public List<FirstFragmentInfo.RecordsBean> getRecordsBeanLists() {
		List<FirstFragmentInfo.RecordsBean> recordsBeanList=new ArrayList<>();
		for (int i = 0; i < imageUrls.length; i++) {
			recordsBeanList.add(new FirstFragmentInfo.RecordsBean(imageUrls[i],imageTo[i],titles[i],messages[i]));
		}
		return recordsBeanList;
	}

	/**
	 * Adds four entries per loop pass, and only the second argument differs between them. With
	 * imageUrls of length 1 the list has 4 items. A length of 2 would give 8 items, with each
	 * label appearing twice.
	 */
	public List<JxSDKInfo> getJXInfoList(){
		List<JxSDKInfo> jxSDKInfoList = new ArrayList<>();
		for (int i = 0; i < imageUrls.length; i++) {
			jxSDKInfoList.add(new JxSDKInfo("","爸爸","","",""));
			jxSDKInfoList.add(new JxSDKInfo("","妈妈","","",""));
			jxSDKInfoList.add(new JxSDKInfo("","爷爷","","",""));
			jxSDKInfoList.add(new JxSDKInfo("","奶奶","","",""));
		}
		return jxSDKInfoList;
	}

	/**
	 * Returns three entries in a fixed order, each pairing a mipmap resource id with its label
	 * text.
	 */
	public List<RightPopData> getRightPopList(){
		List<RightPopData> rightPopDataList = new ArrayList<>();
		rightPopDataList.add(new RightPopData(R.mipmap.module_home_scan,"扫一扫"));
		rightPopDataList.add(new RightPopData(R.mipmap.module_home_add_device,"添加设备"));
		rightPopDataList.add(new RightPopData(R.mipmap.module_home_add_scene,"批量添加"));
		return rightPopDataList;
	}
	/**
	 * Returns a new instance on each call, built from three strings.
	 */
	public ChooseAdressData getAddressData(){
		return new ChooseAdressData("示例省示例市示例区示例路1幢2单元201室","小丽","13800000000");
	}
	/**
	 * Passes an image URL, a text listing items with counts, and the int 50.
	 */
	public SpaceKeepData getSpaceData(){
		return new SpaceKeepData("https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3131854507,2002757115&fm=26&gp=0.jpg","钢琴、琴凳、琴架、座椅*2、沙发*2、水杯*2",50);
	}

	/**
	 * Builds four entries whose amounts are strings and not numbers. The last two entries are
	 * built from identical arguments.
	 */
	public List<ServicesPayData> getServicesPayList(){
		List<ServicesPayData> servicesPayDataList = new ArrayList<>();
		servicesPayDataList.add(new ServicesPayData("家具清洁*3小时","200.00"));
		servicesPayDataList.add(new ServicesPayData("洗衣服*3小时","200.00"));
		servicesPayDataList.add(new ServicesPayData("其他","200.00"));
		servicesPayDataList.add(new ServicesPayData("其他","200.00"));
		return servicesPayDataList;
	}

	/**
	 * Adds eight entries built from identical arguments, so every row shows the same image URL,
	 * name and number.
	 */
	public List<CustomerManagementAdapterData> getManagementListData(){
		List<CustomerManagementAdapterData> managementAdapterDataList = new ArrayList<>();
		managementAdapterDataList.add(new CustomerManagementAdapterData("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3892521478,1695688217&fm=26&gp=0.jpg","示例集团","13800000001"));
		managementAdapterDataList.add(new CustomerManagementAdapterData("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3892521478,1695688217&fm=26&gp=0.jpg","示例集团","13800000001"));
		managementAdapterDataList.add(new CustomerManagementAdapterData("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3892521478,1695688217&fm=26&gp=0.jpg","示例集团","13800000001"));
		managementAdapterDataList.add(new CustomerManagementAdapterData("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3892521478,1695688217&fm=26&gp=0.jpg","示例集团","13800000001"));
		managementAdapterDataList.add(new CustomerManagementAdapterData("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3892521478,1695688217&fm=26&gp=0.jpg","示例集团","13800000001"));
		managementAdapterDataList.add(new CustomerManagementAdapterData("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3892521478,1695688217&fm=26&gp=0.jpg","示例集团","13800000001"));
		managementAdapterDataList.add(new CustomerManagementAdapterData("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3892521478,1695688217&fm=26&gp=0.jpg","示例集团","13800000001"));
		managementAdapterDataList.add(new CustomerManagementAdapterData("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3892521478,1695688217&fm=26&gp=0.jpg","示例集团","13800000001"));
		return managementAdapterDataList;
	}

	/**
	 * Adds three single-string entries in order: a project name, an address and a date written as
	 * text.
	 */
	public List<CustomerDtailsAdapterData> getCustomerDtails(){
		List<CustomerDtailsAdapterData> customerDetailsDataList = new ArrayList<>();
		customerDetailsDataList.add(new CustomerDtailsAdapterData("示例项目"));
		customerDetailsDataList.add(new CustomerDtailsAdapterData("示例市示例区示例路示例大厦13楼"));
		customerDetailsDataList.add(new CustomerDtailsAdapterData("2020.05.26"));
		return customerDetailsDataList;
	}
	/**
	 * A public array field, not a method. Each non-empty entry is escaped JSON text with a
	 * "request" object and a "params" object. The "request" object names an API path, an API
	 * version, a content type and a needAuth flag, and the "params" object holds the arguments for
	 * that call.
	 */
	public String[] getServiceDataList = {"{\"request\":{\"platform\":\"1\",\"apiVersion\":\"1.0\",\"url\":\"\",\"api\":\"\\/appUser\\/createMulticast\",\"Content-Type\":\"application\\/json\",\"needAuth\":\"true\"},\"params\":{\"gatewayIotId\":\"8quUqtZRJ4ghyY3LGHkk000000\",\"appGroup\":{\"userId\":\"00000000-0000-0000-0000-000000000000\",\"groupName\":\"李明测试2\",\"groupIcon\":\"..\\/soruce\\/images\\/multicast\\/light.png\",\"IotIdList\":[{\"nickName\":\"1调光调色灯具\",\"categoryImage\":\"https:\\/\\/assets.example\\/upload\\/image\\/201810\\/4e32b3e6-e1a9-4ff2-a1fe-143eb118238d.png\",\"productKey\":\"YOUR_PRODUCT_KEY\",\"iotId\":\"gY7kL0Q7h9YDJhavT6PG0010e25600\",\"leaderType\":1,\"endPoint\":\"1\"},{\"nickName\":\"2调光调色灯具\",\"categoryImage\":\"https:\\/\\/assets.example\\/upload\\/image\\/201810\\/4e32b3e6-e1a9-4ff2-a1fe-143eb118238d.png\",\"productKey\":\"YOUR_PRODUCT_KEY\",\"iotId\":\"8id0xjKbWGaYlVB5E15N0010151a00\",\"leaderType\":1,\"endPoint\":\"1\"},{\"nickName\":\"3调光调色灯具\",\"categoryImage\":\"https:\\/\\/assets.example\\/upload\\/image\\/201810\\/4e32b3e6-e1a9-4ff2-a1fe-143eb118238d.png\",\"productKey\":\"YOUR_PRODUCT_KEY\",\"iotId\":\"OAA54YT43vb9uiswtnMg001005bc00\",\"leaderType\":1,\"endPoint\":\"1\"},{\"nickName\":\"4调光调色灯具\",\"categoryImage\":\"https:\\/\\/assets.example\\/upload\\/image\\/201810\\/4e32b3e6-e1a9-4ff2-a1fe-143eb118238d.png\",\"productKey\":\"YOUR_PRODUCT_KEY\",\"iotId\":\"mGkRy04Ek37sMPu3sDWV0010b50300\",\"leaderType\":1,\"endPoint\":\"1\"},{\"nickName\":\"5调光调色灯具\",\"categoryImage\":\"https:\\/\\/assets.example\\/upload\\/image\\/201810\\/4e32b3e6-e1a9-4ff2-a1fe-143eb118238d.png\",\"productKey\":\"YOUR_PRODUCT_KEY\",\"iotId\":\"upy2sWxLzn5r1Igw39N70010a50400\",\"leaderType\":1,\"endPoint\":\"1\"},{\"nickName\":\"6调光调色灯具\",\"categoryImage\":\"https:\\/\\/assets.example\\/upload\\/image\\/201810\\/4e32b3e6-e1a9-4ff2-a1fe-143eb118238d.png\",\"productKey\":\"YOUR_PRODUCT_KEY\",\"iotId\":\"6KZrlHxlJiXqlIlGm9Ur0010e8b100\",\"leaderType\":1,\"endPoint\":\"1\"},{\"nickName\":\"调光调色灯具\",\"categoryImage\":\"https:\\/\\/assets.example\\/upload\\/image\\/201810\\/4e32b3e6-e1a9-4ff2-a1fe-143eb118238d.png\",\"productKey\":\"YOUR_PRODUCT_KEY\",\"iotId\":\"d3dGiLfksgpYH5sO00rO0010028600\",\"leaderType\":1,\"endPoint\":\"1\"}]}}}",
			"{\"request\":{\"platform\":\"1\",\"apiVersion\":\"1.0\",\"url\":\"\",\"api\":\"\\/appUserIot\\/getIotPropByiotId\",\"Content-Type\":\"application\\/json\",\"needAuth\":\"true\"},\"params\":{\"iotId\":\"onRi1P0lS7IB0qs58t7K000100\"}}",
			"{\"request\":{\"platform\":\"1\",\"apiVersion\":\"2.0\",\"url\":\"\",\"api\":\"\\/appUser\\/getMulticastCommand\",\"Content-Type\":\"application\\/json\",\"needAuth\":\"true\"},\"params\":{\"groupId\":\"f6e5af327feb498a9f3db321c16fa041.ChannelCount=1\"}}",
			"",};

}
