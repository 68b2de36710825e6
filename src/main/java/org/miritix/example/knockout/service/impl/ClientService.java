/*
 * Implements the client service by chaining the shared validator and mapper with the client DAO.
 * Reads pass DAO results through the mapper's filter. Saves validate first, then map, then
 * persist.
 */
package org.miritix.example.knockout.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.miritix.IMapper;
import org.miritix.example.knockout.dao.IClientDao;
import org.miritix.example.knockout.domain.Client;
import org.miritix.example.knockout.service.IClientService;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidationContext;

@Service
public class ClientService extends ServiceBase 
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
    	final List<Client> items = clientDao.getAll();
    	// The DAO list goes through filterList at level 30 before being returned, the same level
    	// OrderService uses for its order lists.
    	return mapper.filterList(items, Client.class, (byte) 30);		
	}

	@Override
	public void save(Client item) {
    	// Validation under the SAVE group comes first, so mapping and the DAO save are reached
    	// only after assertValid has run on the item.
    	validator.assertValid(item, Client.class, Groups.SAVE.class);
    	mapper.map(item, Client.class);
		
		clientDao.save(item);
	}
}
