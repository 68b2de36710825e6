/*
 * Holds the mapper and validation context that both services take through their constructors and
 * use directly as protected fields.
 */
package org.miritix.example.knockout.service.impl;

import org.miritix.IMapper;
import org.miritix.validation.IValidationContext;

public class ServiceBase {
	protected IMapper mapper;
	protected IValidationContext validator;
	
	public ServiceBase(
			IMapper mapper,
			IValidationContext validator) {
		this.mapper = mapper;
		this.validator = validator;
	}
}
