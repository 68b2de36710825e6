/*
 * Holds the mapper and validator that ClientService and OrderService receive through their
 * constructors and use in their operations.
 */
package org.miritix.example.angular.service.impl;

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
