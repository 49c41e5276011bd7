CREATE TABLE category (position INTEGER, turkish TEXT, image TEXT, id INTEGER PRIMARY KEY, title TEXT, English TEXT, Deutsch TEXT);
INSERT INTO category VALUES
(1, 'Selamlaşma', 'cat_greetings', 1, 'Greetings', 'Hello and goodbye', 'Hallo und Tschüss'),
(2, 'Yemek', 'cat_food', 2, 'Food', 'At the restaurant', 'Im Restaurant'),
(3, 'Seyahat', 'cat_travel', 3, 'Travel', 'On the road', 'Unterwegs');
CREATE TABLE phrase (_id INTEGER PRIMARY KEY, turkish TEXT, audio TEXT, category_id INTEGER, favorite INTEGER DEFAULT 0, English TEXT, Deutsch TEXT);
INSERT INTO phrase VALUES
(1, 'İyi sabahlar', 'phrase_audio', 1, 0, 'Good morning', 'Guten Morgen'),
(2, 'Siz nasılsınız?', 'phrase_audio', 1, 0, 'How are you?', 'Wie geht es Ihnen?'),
(3, 'Benim adım Ali.', 'phrase_audio', 1, 0, 'My name is Ali.', 'Ich heiße Ali.'),
(4, 'Görüşmek üzere', 'phrase_audio', 1, 0, 'See you soon', 'Bis bald'),
(5, 'Hesap lütfen', 'phrase_audio', 2, 0, 'The bill, please', 'Die Rechnung, bitte'),
(6, 'Bir çay lütfen', 'phrase_audio', 2, 0, 'A tea, please', 'Einen Tee, bitte'),
(7, 'Çok lezzetli', 'phrase_audio', 2, 0, 'Very tasty', 'Sehr lecker'),
(8, 'Otogar nerede?', 'phrase_audio', 3, 0, 'Where is the bus station?', 'Wo ist der Busbahnhof?'),
(9, 'Bir bilet lütfen', 'phrase_audio', 3, 0, 'One ticket, please', 'Eine Fahrkarte, bitte'),
(10, 'Sola dönün', 'phrase_audio', 3, 0, 'Turn left', 'Biegen Sie links ab');
