/*
 * Declares client reads and saves for the service layer: listing runs in a read-only transaction,
 * saving in a writing one.
 */
package org.miritix.example.knockout.service;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.miritix.example.knockout.domain.Client;

public interface IClientService {
	@Transactional(readOnly = true)
	List<Client> getAll();

	@Transactional
	void save(Client item);
}
