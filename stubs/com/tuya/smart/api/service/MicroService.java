// Stand-in for the Tuya SDK's micro-service base (SDK not served).
package com.tuya.smart.api.service;

public abstract class MicroService {
}
