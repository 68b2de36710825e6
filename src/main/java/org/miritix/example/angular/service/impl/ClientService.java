/*
 * Reads and saves clients by passing entities between the client DAO and the mapper and validator
 * inherited from ServiceBase. A read fetches from the DAO and returns only what the mapper's
 * filter gives back. A save validates first, then maps, then persists.
 */
package org.miritix.example.angular.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.miritix.IMapper;
import org.miritix.example.angular.dao.IClientDao;
import org.miritix.example.angular.domain.Client;
import org.miritix.example.angular.service.IClientService;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidationContext;

/**
 * Implementation of IClientService
 *
 */
@Service
public class ClientService
        extends ServiceBase
        implements IClientService {

    private IClientDao clientDao;

    @Autowired
    public ClientService(
            IMapper mapper,
            IValidationContext validator,
            IClientDao clientDao) {

        super(mapper, validator);
        this.clientDao = clientDao;
    }

    @Override
    public List<Client> getAll() {
        // The raw DAO list is never returned as is; only the result of filterList at level 30
        // reaches the caller.
        List<Client> items = clientDao.getAll();
        // filter the returned fields by mapper level
        return mapper.filterList(items, Client.class, (byte) 30);
    }

    @Override
    public void save(Client item) {
        // Validation with the SAVE group comes before mapping and the DAO save, so those steps
        // only run after the SAVE checks.
        validator.assertValid(item, Client.class, Groups.SAVE.class);
        mapper.map(item, Client.class);
        clientDao.save(item);

    }
}
