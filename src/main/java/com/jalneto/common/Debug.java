package com.jalneto.common;

public class Debug {
	private static final boolean PRINT_ENABLED = true;
	
	public static void print(String sMsg){
	}
}
