/*
 * Wires the example's Spring context on an in-memory H2 database. The data source feeds a
 * Hibernate session factory, which backs the transaction manager and the DAOs picked up by the
 * component scan. Alongside these sit a mapper bean and a validation context that maps each entity
 * and group to a validator class. main starts the context, saves one client per argument, reports
 * any rejection from its ValidationException, and prints the stored clients.
 */
package org.miritix.example.knockout;

import java.util.Properties;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.miritix.IMapper;
import org.miritix.Mapper;
import org.miritix.example.knockout.domain.Client;
import org.miritix.example.knockout.domain.Order;
import org.miritix.example.knockout.domain.OrderItem;
import org.miritix.example.knockout.service.IClientService;
import org.miritix.example.knockout.validation.ClientSaveValidator;
import org.miritix.example.knockout.validation.OrderItemMergeValidator;
import org.miritix.example.knockout.validation.OrderItemSaveValidator;
import org.miritix.example.knockout.validation.OrderSaveValidator;
import org.miritix.example.knockout.validation.OrderUpdateItemsValidator;
import org.miritix.example.knockout.validation.OrderUpdateValidator;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidationContext;
import org.miritix.validation.ValidationContext;
import org.miritix.validation.ValidationException;

/**
 * Spring configuration of the example, on an in-memory H2 database.
 */
@Configuration
@ComponentScan("org.miritix.example.knockout")
@EnableTransactionManagement
public class AppConfig {

	@Bean
	public DataSource dataSource() {
		// DB_CLOSE_DELAY=-1 keeps this in-memory database open until the JVM exits. Without it, H2
		// would discard the data whenever the last connection closes, and DriverManagerDataSource
		// opens a new connection for each request.
		return new DriverManagerDataSource("jdbc:h2:mem:knockout;DB_CLOSE_DELAY=-1");
	}

	@Bean
	public LocalSessionFactoryBean sessionFactory(DataSource dataSource) {
		LocalSessionFactoryBean factory = new LocalSessionFactoryBean();
		factory.setDataSource(dataSource);
		// Mapping comes from scanning the domain package, so entities placed elsewhere are not
		// mapped.
		factory.setPackagesToScan("org.miritix.example.knockout.domain");
		Properties properties = new Properties();
		// "create" drops and rebuilds the tables from the mappings whenever the session factory
		// starts.
		properties.setProperty("hibernate.hbm2ddl.auto", "create");
		factory.setHibernateProperties(properties);
		return factory;
	}

	@Bean
	public HibernateTransactionManager transactionManager(SessionFactory sessionFactory) {
		// Supplies the transaction-bound session that the DAOs read through getCurrentSession,
		// opened and committed around transactional methods because of
		// @EnableTransactionManagement.
		return new HibernateTransactionManager(sessionFactory);
	}

	@Bean
	public IMapper mapper() {
		return new Mapper();
	}

	@Bean
	public IValidationContext validationContext(BeanFactory beanFactory) {
		// Validator classes, not instances, are registered below; the bean factory is passed in
		// alongside them.
		ValidationContext context = new ValidationContext(beanFactory);
		// Six pairings, one per entity and group: Client has SAVE; Order has SAVE, UPDATE and
		// UPDATE_A; OrderItem has SAVE and MERGE. The tests show the Order split in use: update
		// refuses items, and updateItems refuses header fields.
		context.register(Client.class, Groups.SAVE.class, ClientSaveValidator.class);
		context.register(Order.class, Groups.SAVE.class, OrderSaveValidator.class);
		context.register(Order.class, Groups.UPDATE.class, OrderUpdateValidator.class);
		context.register(Order.class, Groups.UPDATE_A.class, OrderUpdateItemsValidator.class);
		context.register(OrderItem.class, Groups.SAVE.class, OrderItemSaveValidator.class);
		context.register(OrderItem.class, Groups.MERGE.class, OrderItemMergeValidator.class);
		return context;
	}

	/**
	 * Saves a client named by each argument, then prints every client.
	 */
	public static void main(String[] args) {
		// Closing the context in try-with-resources also shuts down the session factory, even if a
		// call throws.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AppConfig.class)) {
			IClientService clientService = context.getBean(IClientService.class);
			for (String name : args) {
				Client client = new Client();
				client.setName(name);
				try {
					// A rejected name prints its field errors and the loop moves on. For instance,
					// "x" fails the 2-to-50 name length in the tests while the other names are
					// still stored.
					clientService.save(client);
				} catch (ValidationException e) {
					System.out.println(name + " rejected: " + e.getErrors());
				}
			}
			// Prints "id name" for each stored client; rejected names are absent.
			for (Client client : clientService.getAll()) {
				System.out.println(client.getId() + " " + client.getName());
			}
		}
	}
}
