/*
 * Starts the home page service as a Spring Boot application that registers with service discovery,
 * decrypts encrypted property values through jasypt, and turns on Feign clients and circuit
 * breakers.
 */
package com.allevel.dj;

import com.ulisesbocchio.jasyptspringboot.annotation.EnableEncryptableProperties;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.circuitbreaker.EnableCircuitBreaker;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.netflix.feign.EnableFeignClients;

/**
 * 功能描述: 首页人员服务模块启动类
 *
 */
@SpringBootApplication
@EnableDiscoveryClient
@EnableEncryptableProperties //支持加密
@EnableFeignClients
@EnableCircuitBreaker
public class MicroserviceHomePageApplication {

	public static void main(String[] args) {

		// The command-line arguments are passed through so they can override configured
		// properties.
		SpringApplication.run(MicroserviceHomePageApplication.class,
				args);
	}
}
