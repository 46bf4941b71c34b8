/*
 * Holds a tree of entries as public serializable fields: a list of top-level entries, each with
 * menu details, display metadata and a list of child entries carrying similar fields. Top-level
 * entries sort by their sort number and count as equal when their code matches, so they can be
 * ordered and deduplicated in sets or lists.
 */
package com.my.mymvvm.common.proxy.old_smart;

import com.my.mymvvm.common.bean.BaseInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class LoginUserInfo extends BaseInfo implements Serializable {


	public List<ArrayBean> array;


	public static class ArrayBean implements Serializable, Comparable<ArrayBean> {

		public String id;
		public String parentId;
		public String name;
		public String code;
		public String icon;
		public String iconChecked;
		public int status;
		public MenuBean menu;
		public int sort;
		public List<ChildrenBean> children;

		/**
		 * Only name, code and sort are set; all other fields stay null or zero until filled in
		 * elsewhere.
		 */
		public ArrayBean(String name, String code, int sort) {
			this.name = name;
			this.code = code;
			this.sort = sort;
		}

		@Override
		public int compareTo(LoginUserInfo.ArrayBean arrayBean) {
			// Integer.compare avoids the overflow that subtracting two sort values could cause;
			// for example sort 2 against 5 gives a negative result, placing this entry first.
			return Integer.compare(sort, arrayBean.sort);
		}

		@Override
		public boolean equals(Object o) {
			//先检查其自反性
			if (this == o) return true;

			//检查是否类型相同
			if (o == null || getClass() != o.getClass()) return false;

			ArrayBean arrayBean = (ArrayBean) o;
			// Equality uses code alone, matching hashCode below, so two entries with the same code
			// but different names or sorts are equal; two null codes are also equal.
			return Objects.equals(code, arrayBean.code);
		}

		@Override
		public int hashCode() {
			return Objects.hash(code);
		}

		@Override
		public String toString() {
			return "ArrayBean{" +
					"id='" + id + '\'' +
					", parentId='" + parentId + '\'' +
					", name='" + name + '\'' +
					", code='" + code + '\'' +
					", icon='" + icon + '\'' +
					", iconChecked=" + iconChecked +
					", status=" + status +
					", menu=" + menu +
					", sort=" + sort +
					", children=" + children +
					'}';
		}

		public static class MenuBean implements Serializable {
			public String id;
			public String pid;
			public String name;
			public Object path;
			public Object component;
			public String componentAndroid;
			public String componentIos;
			public Object redirect;
			public String overall;
			public int openType;
			public boolean hidden;
			public MetaBean meta;
			public Object pathAndroid;
			public Object pathIos;

			public static class MetaBean implements Serializable {

				public String title;
				public String icon;
				public boolean show;
				public Object link;
				public Object target;
			}
		}

		public static class ChildrenBean implements Serializable {

			public String id;
			public String pid;
			public String name;
			public MenuBeanX menu;
			public String code;
			public String parentId;
			public String icon;
			public String iconChecked;
			public int status;
			public int sort;
			/**
			 * Child entries declare an untyped children list, so the typed nesting stops at this
			 * level.
			 */
			public List<?> children;

			public static class MenuBeanX implements Serializable {

				public String id;
				public String pid;
				public String name;
				public String path;
				public Object component;
				public Object componentAndroid;
				public Object componentIos;
				public String redirect;
				public String overall;
				public int openType;
				public boolean hidden;
				public MetaBeanX meta;
				public Object pathAndroid;
				public Object pathIos;

				public static class MetaBeanX implements Serializable {

					public String title;
					public String icon;
					public boolean show;
					public String link;
					public String target;
				}
			}
		}
	}
}
