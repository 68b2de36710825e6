package org.miritix.example.angular.service;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.miritix.example.angular.domain.Client;

/**
 * Operations on Client entity
 *
 */

public interface IClientService {

    /**
     * Retrieves all clients
     */
    @Transactional(readOnly = true)
    List<Client> getAll();

    /**
     * Saves new client to database
     * @param item new client
     */
    @Transactional
    void save(Client item);
}
