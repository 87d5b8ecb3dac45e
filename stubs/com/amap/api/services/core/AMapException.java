/* Replacement for the map SDK's checked search exception. */
package com.amap.api.services.core;

public class AMapException extends Exception {
}
