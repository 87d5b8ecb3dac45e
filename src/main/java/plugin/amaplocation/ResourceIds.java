/*
 * Holds resource identifiers as plain integers grouped in nested classes. The fields are public,
 * static and not final, so any code can read or reassign them at run time.
 */
package plugin.amaplocation;

/**
 * 资源 ID 常量类
 */
public final class ResourceIds {

    public static final class IdGroupA {

        /**
         * 资源标识符
         */
        public static int resourceId = 2131165285;
    }

    public static final class IdGroupB {

        /**
         * 资源标识符
         */
        public static int resourceId = 2131492864;
    }

    public static final class IdGroupC {

        /**
         * 第一个资源标识符
         */
        public static int resourceIdFirst = 2131624099;

        /**
         * 第二个资源标识符
         */
        public static int resourceIdSecond = 2131624100;
    }
}
