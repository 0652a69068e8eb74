/*
 * Process-wide registry that builds services on first request and caches them by class name.
 * initial must run first: it records the Context and registers the thread pool and plugin service
 * classes. Every other method except dispose throws IllegalStateException before that. getService
 * returns a cached instance or, for a registered class, builds one through its Context constructor
 * and caches it. dispose tears down every cached instance.
 */
package com.caldebex.photon.plugins.services;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Set;

public class ServiceManager {
	private final static String  TAG = "ServiceManager";

	private static ServiceManager serviceManager;
	private static boolean initialized;

	private Context mContext;
	private HashMap<String, Class<BaseService>> mMap;
	private HashMap<String, BaseService> mServices;

	private ServiceManager() {}

	public static ServiceManager getInstance() {
		if(serviceManager == null){
			serviceManager  = new ServiceManager();
		}
		return serviceManager;
	}

	/**
	 * Runs only once; later calls return early and keep the first Context and maps.
	 */
	public void initial(Context context){
		if(initialized){
			return;
		}

		initialized = true;
		this.mContext = context;
		mMap = new HashMap<String, Class<BaseService>>();
		mServices = new HashMap<String, BaseService>();

		//Register services
		register(ThreadPoolService.class);
		register(PluginService.class);
	}

	/**
	 * Register a service class by its class name
	 */
	public void register(Class<?> service){
		checkInitial();
		mMap.put(service.getName(), (Class<BaseService>) service);
	}

	/**
	 * Add a service instance into the map
	 */
	public void register(BaseService instance){
		checkInitial();
		mServices.put(instance.getClass().getName(), instance);
	}

	/**
	 * Get the friendly service instance, auto get it from map indexed by class name or create it and cache it if the map doesn't include it.
	 */
	public BaseService getService(Class<? extends BaseService> serviceClass){
		checkInitial();
		BaseService service = null;
		String serviceName = serviceClass.getName();
		//First get from instance pool
		if(mServices.containsKey(serviceName)){
			service = mServices.get(serviceName);
		} else { //Or get service by class
			try {
				service = getService(serviceName, mContext);
				if(service != null){
					// register(BaseService) keys by the instance's runtime class name, which
					// equals serviceName here because the instance was built from that class.
					register(service);//Cache the service
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		}
		return service;
	}

	private BaseService getService(String serviceName, Context context) throws IllegalAccessException, InstantiationException {
		checkInitial();
		BaseService service = null;
		if(mMap.containsKey(serviceName)){
			Class<BaseService> serviceClass = mMap.get(serviceName);
			try {
				// Needs a public constructor taking a Context, since getConstructor finds only
				// public ones.
				service = serviceClass.getConstructor(Context.class).newInstance(context);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		return service;
	}

	/**
	 * Matches by runtime class name, so any instance of the same class removes the cached one. The
	 * removed service gets silentlyDispose, not dispose.
	 */
	public boolean remove(BaseService service){
		checkInitial();
		String serviceName = service.getClass().getName();
		service = mServices.remove(serviceName);
		if(service != null){
			service.silentlyDispose();
			return true;
		}
		return false;
	}

	/**
	 * A throw from one service's dispose ends the loop, but the finally block still clears both
	 * maps.
	 */
	public void dispose(){
		try{
			Set<String> keys = mServices.keySet();
			for(String key : keys){
				BaseService service = mServices.get(key);
				if(service != null){
					service.dispose();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			mServices.clear();
			mMap.clear();
		}
	}

	/**
	 * Shared guard used by every public method except getInstance, initial and dispose.
	 */
	private static void checkInitial(){
		if(!initialized){
			throw new IllegalStateException("You must initial service manager first.");
		}
	}
}
